-- The restaurant server's database (NewAlfa), in the plainest form the app's DAOs need.
CREATE SCHEMA IF NOT EXISTS alfadados;
SET search_path TO alfadados;

CREATE TABLE cad_colaboradores (
    col_id       serial PRIMARY KEY,
    col_codigo   integer NOT NULL,
    ent_codigo   integer,
    col_nome     character varying(100) NOT NULL,
    col_senha    character varying(50),
    col_vendedor boolean DEFAULT false,
    col_status   character varying(1) DEFAULT 'A'
);

CREATE TABLE cad_classes (
    cla_id        serial PRIMARY KEY,
    cla_descricao character varying(100),
    cla_status    character varying(1) DEFAULT 'A'
);

CREATE TABLE cad_produtos (
    cp_id           serial PRIMARY KEY,
    cp_descricao    character varying(100),
    cp_composto     character varying(1),
    cp_un           character varying(6),
    cp_fraciona     character varying(1),
    cp_exporta_mesa boolean DEFAULT false,
    amb_id          integer,
    gr_id           integer,
    cla_id          integer
);

CREATE TABLE cad_produtos_grade (
    grp_id     serial PRIMARY KEY,
    cp_id      integer,
    grp_status character varying(1) DEFAULT 'A'
);

CREATE TABLE cad_produtos_tab_precos (
    cp_id     integer,
    tpr_id    integer,
    tpp_preco numeric(12,2)
);

CREATE TABLE mov_mesas (
    ms_id             serial PRIMARY KEY,
    ms_descricao      character varying(100),
    ms_status         character varying(1),
    ms_responsavel    integer,
    ms_data_abertura  timestamp,
    ms_pagantes       integer,
    ms_incluirservico boolean
);

CREATE TABLE mov_mesas_itens (
    msi_id             serial PRIMARY KEY,
    ms_id              integer,
    cp_id              integer,
    cp_descricao       character varying(100),
    msi_valor_unitario numeric(12,2),
    msi_quantidade     numeric(12,3),
    msi_valor_total    numeric(12,2),
    col_codigo         integer,
    cp_composto        character varying(1),
    grp_id             integer,
    msi_observacao     character varying(200),
    cp_un              character varying(6),
    msi_imprimir       boolean,
    amb_id             integer
);
