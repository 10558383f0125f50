package com.syvelia.wagerestaurante;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int blink = 2130771980;
        public static final int fade = 2130771997;
        public static final int fade_btn = 2130771998;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034690;
        public static final int purple_500 = 2131034691;
        public static final int purple_700 = 2131034692;
        public static final int teal_200 = 2131034706;
        public static final int teal_700 = 2131034707;
        public static final int white = 2131034713;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131099794;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int authorization = 2131165270;
        public static final int backup = 2131165273;
        public static final int bar_table_1 = 2131165274;
        public static final int bar_table_2 = 2131165275;
        public static final int bar_table_2_add = 2131165276;
        public static final int basket_add = 2131165277;
        public static final int basket_del = 2131165278;
        public static final int check = 2131165287;
        public static final int diskette = 2131165293;
        public static final int dollar = 2131165294;
        public static final int fixes = 2131165295;
        public static final int ic_launcher_background = 2131165298;
        public static final int ic_launcher_foreground = 2131165299;
        public static final int key = 2131165307;
        public static final int logo = 2131165308;
        public static final int logo_app = 2131165309;
        public static final int menu_1 = 2131165328;
        public static final int menu_2 = 2131165329;
        public static final int password = 2131165353;
        public static final int pencil = 2131165354;
        public static final int pesq = 2131165355;
        public static final int reset = 2131165356;
        public static final int rest3 = 2131165357;
        public static final int rounded_edge = 2131165358;
        public static final int router = 2131165359;
        public static final int search = 2131165360;
        public static final int serving_dish = 2131165361;
        public static final int settings_2 = 2131165362;
        public static final int star = 2131165363;
        public static final int undo = 2131165368;
        public static final int updated = 2131165369;
        public static final int waiter = 2131165370;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 2131230725;
        public static final int SecondFragment = 2131230733;
        public static final int action_FirstFragment_to_SecondFragment = 2131230773;
        public static final int action_SecondFragment_to_FirstFragment = 2131230774;
        public static final int action_settings = 2131230791;
        public static final int clAtualizarApp = 2131230845;
        public static final int clBakcupDB = 2131230846;
        public static final int clBtnLogin = 2131230847;
        public static final int clConfigTop = 2131230848;
        public static final int clContaAddOk = 2131230849;
        public static final int clContasContainer = 2131230850;
        public static final int clContasPesq = 2131230851;
        public static final int clContasTop = 2131230852;
        public static final int clDlgPagan_ok = 2131230853;
        public static final int clEnviarLog = 2131230854;
        public static final int clLogin = 2131230855;
        public static final int clLogin1 = 2131230856;
        public static final int clLoginBox = 2131230857;
        public static final int clMainConfig = 2131230858;
        public static final int clMainContas = 2131230859;
        public static final int clMainContasAdd = 2131230860;
        public static final int clMainProdutos = 2131230861;
        public static final int clMainProdutosAll = 2131230862;
        public static final int clMainTop = 2131230863;
        public static final int clProdPesq = 2131230864;
        public static final int clProdTop = 2131230865;
        public static final int clReset = 2131230866;
        public static final int clSalvar = 2131230867;
        public static final int clTestar = 2131230868;
        public static final int clclassesContainer = 2131230869;
        public static final int clprodutosContainer = 2131230875;
        public static final int constraintLayout = 2131230880;
        public static final int constraintLayout2 = 2131230881;
        public static final int constraintLayout3 = 2131230882;
        public static final int constraintLayout4 = 2131230883;
        public static final int constraintLayout6 = 2131230884;
        public static final int edtCnpj = 2131230935;
        public static final int edtContaAddNome = 2131230936;
        public static final int edtContaAddResp = 2131230937;
        public static final int edtDlgPagan_numero = 2131230938;
        public static final int edtDlgPrd_obs = 2131230939;
        public static final int edtDlgPrd_qtdProd = 2131230940;
        public static final int edtLoginNome = 2131230941;
        public static final int edtLoginSenha = 2131230942;
        public static final int edtPorta = 2131230943;
        public static final int edtServer = 2131230944;
        public static final int imageView = 2131230991;
        public static final int imageView10 = 2131230992;
        public static final int imageView11 = 2131230993;
        public static final int imageView12 = 2131230994;
        public static final int imageView13 = 2131230995;
        public static final int imageView14 = 2131230996;
        public static final int imageView141 = 2131230997;
        public static final int imageView1411 = 2131230998;
        public static final int imageView15 = 2131230999;
        public static final int imageView2 = 2131231000;
        public static final int imageView3 = 2131231001;
        public static final int imageView4 = 2131231002;
        public static final int imageView5 = 2131231003;
        public static final int imageView51 = 2131231004;
        public static final int imageView6 = 2131231005;
        public static final int imageView7 = 2131231006;
        public static final int imageView8 = 2131231007;
        public static final int imageView9 = 2131231008;
        public static final int img1 = 2131231009;
        public static final int imgBtnClassesBack = 2131231010;
        public static final int imgBtnContaAddBack = 2131231011;
        public static final int imgBtnContasAbrir = 2131231012;
        public static final int imgBtnContasBack = 2131231013;
        public static final int imgBtnContasItensAdd = 2131231014;
        public static final int imgBtnContasItensBack = 2131231015;
        public static final int imgBtnContasItensSave = 2131231016;
        public static final int imgBtnContasPesq = 2131231017;
        public static final int imgBtnProdBack = 2131231018;
        public static final int imgBtnProdFav = 2131231019;
        public static final int imgBtnProdPesq = 2131231020;
        public static final int imgDlgPrd_ok = 2131231021;
        public static final int imgLoginConfig = 2131231022;
        public static final int imgResetConfig = 2131231023;
        public static final int imgSalvarConfig = 2131231024;
        public static final int lvClasses = 2131231044;
        public static final int lvContas = 2131231045;
        public static final int lvContasItens = 2131231046;
        public static final int lvProdutos = 2131231047;
        public static final int nav_graph = 2131231106;
        public static final int pgbAtualizando = 2131231143;
        public static final int scrollView2 = 2131231168;
        public static final int swKeyNomeConta = 2131231221;
        public static final int swManterLogin = 2131231222;
        public static final int textView = 2131231248;
        public static final int textView10 = 2131231249;
        public static final int textView11 = 2131231250;
        public static final int textView12 = 2131231251;
        public static final int textView13 = 2131231252;
        public static final int textView14 = 2131231253;
        public static final int textView15 = 2131231254;
        public static final int textView16 = 2131231255;
        public static final int textView17 = 2131231256;
        public static final int textView18 = 2131231257;
        public static final int textView19 = 2131231258;
        public static final int textView2 = 2131231259;
        public static final int textView20 = 2131231260;
        public static final int textView21 = 2131231261;
        public static final int textView211 = 2131231262;
        public static final int textView2111 = 2131231263;
        public static final int textView22 = 2131231264;
        public static final int textView23 = 2131231265;
        public static final int textView24 = 2131231266;
        public static final int textView25 = 2131231267;
        public static final int textView26 = 2131231268;
        public static final int textView27 = 2131231269;
        public static final int textView3 = 2131231270;
        public static final int textView4 = 2131231271;
        public static final int textView5 = 2131231272;
        public static final int textView6 = 2131231273;
        public static final int textView7 = 2131231274;
        public static final int textView8 = 2131231275;
        public static final int textView9 = 2131231276;
        public static final int textView91 = 2131231277;
        public static final int txt1 = 2131231303;
        public static final int txtBtnLogin = 2131231304;
        public static final int txtCnpj = 2131231305;
        public static final int txtDlgPrd_nomeProd = 2131231306;
        public static final int txtItensContaNome = 2131231307;
        public static final int txtItensContaNumPagantes = 2131231308;
        public static final int txtItensContaTotal = 2131231309;
        public static final int txtItensContaTotalPagantes = 2131231310;
        public static final int txtPesquisaContas = 2131231311;
        public static final int txtPesquisaProd = 2131231312;
        public static final int txtPorta = 2131231313;
        public static final int txtServer = 2131231314;
        public static final int txtVersaoLogin = 2131231315;
        public static final int txtVersaoMain = 2131231316;
        public static final int txt_class_adapt_descricao = 2131231317;
        public static final int txt_contas_adapt_descricao = 2131231318;
        public static final int txt_itens_adapt_descricao = 2131231319;
        public static final int txt_itens_adapt_obs = 2131231320;
        public static final int txt_itens_adapt_operacao = 2131231321;
        public static final int txt_itens_adapt_qtd = 2131231322;
        public static final int txt_itens_adapt_total = 2131231323;
        public static final int txt_itens_adapt_unit = 2131231324;
        public static final int txt_prod_adapt_descricao = 2131231325;
        public static final int txtad_precoProduto = 2131231326;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int adapter_classes = 2131427357;
        public static final int adapter_contas = 2131427358;
        public static final int adapter_contas_itens = 2131427359;
        public static final int adapter_produtos = 2131427360;
        public static final int classes = 2131427361;
        public static final int config = 2131427362;
        public static final int contas = 2131427363;
        public static final int contas_add = 2131427364;
        public static final int contas_itens = 2131427365;
        public static final int dlg_num_pagantes = 2131427382;
        public static final int dlg_produto_quant = 2131427383;
        public static final int login = 2131427384;
        public static final int produtos = 2131427439;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131492864;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131755035;
        public static final int app_name = 2131755037;
        public static final int first_fragment_label = 2131755050;
        public static final int hello_first_fragment = 2131755051;
        public static final int hello_second_fragment = 2131755052;
        public static final int next = 2131755130;
        public static final int previous = 2131755136;
        public static final int second_fragment_label = 2131755138;
        public static final int versao = 2131755140;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820552;
        public static final int Theme_WageRestaurante = 2131821150;
        public static final int Theme_WageRestaurante_AppBarOverlay = 2131821151;
        public static final int Theme_WageRestaurante_NoActionBar = 2131821152;
        public static final int Theme_WageRestaurante_PopupOverlay = 2131821153;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int provider_paths = 2131951618;

        private xml() {
        }
    }
}
