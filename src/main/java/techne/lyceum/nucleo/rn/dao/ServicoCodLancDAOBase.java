/*
 * Describes the LY_COD_LANC table to the generic ServicoDAO layer, checks Ly_cod_lanc entities
 * before they are written, and forwards each write to database procedures when they exist. Every
 * validation hook rejects input by throwing LyceumException, whose text comes from
 * getErrorMessage: it prefers the result of MensagemLyceum.get and falls back to fixed Portuguese
 * text. validarCampos checks required fields and lengths, validarPrimaryKey checks the key against
 * the repository, and validarReferencias blocks removal while child tables still use the code. The
 * execute methods call a named procedure through a CallableStatement on the repository connection
 * only when existeEP reports it, and return the procedure's error text from its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;

/**
 * Declared abstract, so it is used only through a subclass; it keeps no fields of its own, so all
 * shared state lives in the repository returned by getRepositorio, which supplies the connection,
 * the key lookups and the existence queries.
 */
public abstract class ServicoCodLancDAOBase extends ServicoDAO<Ly_cod_lanc> {

    /**
     * Returns the table name as an upper-case literal; the procedure names in the execute methods
     * embed the same LY_COD_LANC text, so renaming the table means changing those strings as well.
     */
    public String getTabela() {
        return "LY_COD_LANC";
    }

    /**
     * Builds a new list on each call with one DataMap per column, each holding nomeColuna,
     * tipoColuna and tamanhoColuna. The twelve entries follow the order of the fields in the
     * procedure parameters, and each tamanhoColuna matches the limit validarTamanhoCampos enforces
     * for the same field: 20 for CODIGO_LANC, 100 for DESCRICAO, 3 for the numbers and 1 for the
     * flags. A size changed here is not picked up by validarTamanhoCampos, whose limits are
     * written out separately.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        // codigo_lanc
        DataMap codigo_lanc = new DataMap();
        // CODIGO_LANC is the value every reference check below matches child rows against, and its
        // size of 20 is the same limit validarTamanhoCampos applies.
        codigo_lanc.put("nomeColuna", "CODIGO_LANC");
        codigo_lanc.put("tipoColuna", "T_CODIGO");
        codigo_lanc.put("tamanhoColuna", 20);
        listaColunas.add(codigo_lanc);

        // descricao
        DataMap descricao = new DataMap();
        // DESCRICAO is required by validarNull and capped at 100 characters by
        // validarTamanhoCampos.
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        // prioridade
        DataMap prioridade = new DataMap();
        // For the three T_NUMERO_PEQUENO columns the size 3 is enforced as the length of the
        // number's decimal text, so the sign counts: -99 passes while -100 does not.
        prioridade.put("nomeColuna", "PRIORIDADE");
        prioridade.put("tipoColuna", "T_NUMERO_PEQUENO");
        prioridade.put("tamanhoColuna", 3);
        listaColunas.add(prioridade);

        // prazo_pagto
        DataMap prazo_pagto = new DataMap();
        // PRAZO_PAGTO is optional: validarNull does not check it, and the procedure readback keeps
        // a NULL as null instead of turning it into 0.
        prazo_pagto.put("nomeColuna", "PRAZO_PAGTO");
        prazo_pagto.put("tipoColuna", "T_NUMERO_PEQUENO");
        prazo_pagto.put("tamanhoColuna", 3);
        listaColunas.add(prazo_pagto);

        // num_parcelas
        DataMap num_parcelas = new DataMap();
        // NUM_PARCELAS has the same optional handling as PRAZO_PAGTO, both in validation and when
        // read back from the procedures.
        num_parcelas.put("nomeColuna", "NUM_PARCELAS");
        num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_parcelas.put("tamanhoColuna", 3);
        listaColunas.add(num_parcelas);

        // boleto
        DataMap boleto = new DataMap();
        // Each T_SIMNAO flag has size 1, and validarTamanhoCampos rejects any flag string longer
        // than one character; which characters are accepted is not checked in this class.
        boleto.put("nomeColuna", "BOLETO");
        boleto.put("tipoColuna", "T_SIMNAO");
        boleto.put("tamanhoColuna", 1);
        listaColunas.add(boleto);

        // junta_prox_mensalidade
        DataMap junta_prox_mensalidade = new DataMap();
        // JUNTA_PROX_MENSALIDADE is one of the flags validarNull requires.
        junta_prox_mensalidade.put("nomeColuna", "JUNTA_PROX_MENSALIDADE");
        junta_prox_mensalidade.put("tipoColuna", "T_SIMNAO");
        junta_prox_mensalidade.put("tamanhoColuna", 1);
        listaColunas.add(junta_prox_mensalidade);

        // pgtocursoaulas
        DataMap pgtocursoaulas = new DataMap();
        // PGTOCURSOARULAS is required as well; the name is kept exactly as the column spells it.
        pgtocursoaulas.put("nomeColuna", "PGTOCURSOAULAS");
        pgtocursoaulas.put("tipoColuna", "T_SIMNAO");
        pgtocursoaulas.put("tamanhoColuna", 1);
        listaColunas.add(pgtocursoaulas);

        // ver_inadimplencia
        DataMap ver_inadimplencia = new DataMap();
        // VER_INADIMPLENCIA is required by validarNull.
        ver_inadimplencia.put("nomeColuna", "VER_INADIMPLENCIA");
        ver_inadimplencia.put("tipoColuna", "T_SIMNAO");
        ver_inadimplencia.put("tamanhoColuna", 1);
        listaColunas.add(ver_inadimplencia);

        // desc_antecipado
        DataMap desc_antecipado = new DataMap();
        // DESC_ANTECIPADO is an optional flag: only its one-character length is checked.
        desc_antecipado.put("nomeColuna", "DESC_ANTECIPADO");
        desc_antecipado.put("tipoColuna", "T_SIMNAO");
        desc_antecipado.put("tamanhoColuna", 1);
        listaColunas.add(desc_antecipado);

        // ativo
        DataMap ativo = new DataMap();
        // ATIVO is the last field validarNull requires.
        ativo.put("nomeColuna", "ATIVO");
        ativo.put("tipoColuna", "T_SIMNAO");
        ativo.put("tamanhoColuna", 1);
        listaColunas.add(ativo);

        // acordo
        DataMap acordo = new DataMap();
        // ACORDO is optional like DESC_ANTECIPADO; only its one-character length is checked.
        acordo.put("nomeColuna", "ACORDO");
        acordo.put("tipoColuna", "T_SIMNAO");
        acordo.put("tamanhoColuna", 1);
        listaColunas.add(acordo);

        // The caller gets a fresh list on every call, so changing it does not affect later calls.
        return listaColunas;
    }

    /**
     * Compares chave against each known key in turn; on a match it asks MensagemLyceum for the
     * text and returns that text unless it equals chave itself, which this code reads as no
     * translation, and then returns the built-in Portuguese sentence instead. An unknown key is
     * returned unchanged, and a null chave fails with NullPointerException on the first equals
     * call. A key added to a validation method needs its own block here, or the user sees the raw
     * dotted key.
     */
    public String getErrorMessage(String chave) {
        // Required-field keys of the form campo.<field>.nao.informado exist only for the eight
        // fields that validarNull checks.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.codigo_lanc.nao.informado")) {
            // MensagemLyceum.get is called twice on a match, once for the test and once for the
            // return; a result equal to chave leads to the fixed sentence, any other result is
            // returned as the message.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Fallback text; it names the field in its lower-case Java form rather than by its
                // column name.
                return "Campo codigo_lanc não informado.";
            }
        }
        // Length keys of the form tamanho.campo.<field>.nao.permitido exist for all twelve columns
        // and pair with the checks in validarTamanhoCampos.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo codigo_lanc não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo descricao não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.prioridade.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo prioridade não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.prioridade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo prioridade não permitido.";
            }
        }
        // prazo_pagto and num_parcelas have only a length key, because validarNull never requires
        // them.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.prazo_pagto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo prazo_pagto não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_parcelas não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.boleto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo boleto não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.boleto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo boleto não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.junta_prox_mensalidade.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo junta_prox_mensalidade não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.junta_prox_mensalidade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo junta_prox_mensalidade não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.pgtocursoaulas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo pgtocursoaulas não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.pgtocursoaulas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo pgtocursoaulas não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.ver_inadimplencia.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ver_inadimplencia não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.ver_inadimplencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ver_inadimplencia não permitido.";
            }
        }
        // desc_antecipado, like acordo further down, has only a length key, matching its optional
        // status in validarNull.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.desc_antecipado.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo desc_antecipado não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.campo.ativo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ativo não informado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.ativo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ativo não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.tamanho.campo.acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo acordo não permitido.";
            }
        }
        // Used by validarPrimaryKey for REMOCAO and ALTERACAO when the key is missing or not found
        // in the repository.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.codlanc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CodLanc não cadastrado.";
            }
        }
        // Used by validarPrimaryKey on INSERCAO when the key already exists.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.codlanc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CodLanc já cadastrado.";
            }
        }
        // The reference keys come in remocao/alteracao pairs; the validarReference methods compose
        // them as lyceum.ly_cod_lanc.cadastro. plus the lower-cased text of operacao plus a fixed
        // suffix, so the text of operacao decides which key of a pair is looked up.
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.assocgrupocobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a AssocGrupoCobranca.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.assocgrupocobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a AssocGrupoCobranca.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.bolsacodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a BolsaCodlanc.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.bolsacodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a BolsaCodlanc.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.centrodecusto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a CentroDeCusto.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.centrodecusto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a CentroDeCusto.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.encargoscobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a EncargosCobranca.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.encargoscobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a EncargosCobranca.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.encargoscobgerado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a EncargosCobGerado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.encargoscobgerado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a EncargosCobGerado.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.itemlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a ItemLanc.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.itemlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a ItemLanc.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.lancdebito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a LancDebito.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.lancdebito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a LancDebito.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.notafiscalcodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a NotaFiscalCodLanc.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.notafiscalcodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a NotaFiscalCodLanc.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a OpcoesFinan.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a OpcoesFinan.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a OpcoesAcordo.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a OpcoesAcordo.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.opcoesnegociacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a OpcoesNegociacao.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.opcoesnegociacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a OpcoesNegociacao.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a OpcoesFinan.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a OpcoesFinan.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.remocao.nao.permitida.existe.codlanc.associado.a.tabelaservicos")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe CodLanc associado a TabelaServicos.";
            }
        }
        if (chave.equals("lyceum.ly_cod_lanc.cadastro.alteracao.nao.permitida.existe.codlanc.associado.a.tabelaservicos")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe CodLanc associado a TabelaServicos.";
            }
        }
        // No key matched, so the key itself becomes the message; a LyceumException built from it
        // carries the dotted key as its text.
        return chave;
    }

    /**
     * Throws on the first required field that Validacoes.ehNullOuVazio flags, checking in column
     * order, so only one missing field is reported per call. The eight required fields are
     * codigo_lanc, descricao, prioridade, boleto, junta_prox_mensalidade, pgtocursoaulas,
     * ver_inadimplencia and ativo; prazo_pagto, num_parcelas, desc_antecipado and acordo may be
     * null and pass. Runs before validarTamanhoCampos in validarCampos, so a missing value is
     * reported as missing rather than skipped as a null by the length check.
     */
    protected void validarNull(Ly_cod_lanc entidade, boolean validaIdentity) {
        // campo codigo_lanc
        if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) {
            // Checked first, so an entity with both codigo_lanc and descricao missing reports only
            // codigo_lanc.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.codigo_lanc.nao.informado"));
        }
        // campo descricao
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            // Reached only when codigo_lanc is present.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.descricao.nao.informado"));
        }
        // campo prioridade
        if (Validacoes.ehNullOuVazio(entidade.getPrioridade())) {
            // prioridade is a number, yet it goes through the same ehNullOuVazio test as the text
            // fields.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.prioridade.nao.informado"));
        }
        // campo boleto
        if (Validacoes.ehNullOuVazio(entidade.getBoleto())) {
            // First of the required flags; a missing boleto hides any missing flag after it.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.boleto.nao.informado"));
        }
        // campo junta_prox_mensalidade
        if (Validacoes.ehNullOuVazio(entidade.getJunta_prox_mensalidade())) {
            // Same rule for junta_prox_mensalidade.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.junta_prox_mensalidade.nao.informado"));
        }
        // campo pgtocursoaulas
        if (Validacoes.ehNullOuVazio(entidade.getPgtocursoaulas())) {
            // Same rule for pgtocursoaulas.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.pgtocursoaulas.nao.informado"));
        }
        // campo ver_inadimplencia
        if (Validacoes.ehNullOuVazio(entidade.getVer_inadimplencia())) {
            // Same rule for ver_inadimplencia.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.ver_inadimplencia.nao.informado"));
        }
        // campo ativo
        if (Validacoes.ehNullOuVazio(entidade.getAtivo())) {
            // ativo is the last required field; desc_antecipado and acordo, which sit between
            // these flags in column order, are skipped.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.campo.ativo.nao.informado"));
        }
    }

    /**
     * Compares each field against its column size, skipping null fields because absence is
     * validarNull's job; text fields use length() and numbers the length of toString(). It throws
     * on the first oversized field in column order, so a descricao of 101 characters is reported
     * even when a later flag is too long as well. Limits here are literal numbers and must be kept
     * in step with getDefinicaoColunas by hand.
     */
    protected void validarTamanhoCampos(Ly_cod_lanc entidade) {
        // campo codigo_lanc
        if ((entidade.getCodigo_lanc() != null) && (entidade.getCodigo_lanc().length() > 20)) {
            // A 20-character code passes; 21 characters throws.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
        }
        // campo descricao
        if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
            // Limit 100: a descricao of exactly 100 characters passes.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        // campo prioridade
        if ((entidade.getPrioridade() != null) && (entidade.getPrioridade().toString().length() > 3)) {
            // Worked example: prioridade 999 gives "999", length 3, and passes; 1000 gives "1000",
            // length 4, and throws; -100 throws too because the minus sign is counted.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.prioridade.nao.permitido"));
        }
        // campo prazo_pagto
        if ((entidade.getPrazo_pagto() != null) && (entidade.getPrazo_pagto().toString().length() > 3)) {
            // Same three-character text rule as prioridade, applied only when prazo_pagto is set.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.prazo_pagto.nao.permitido"));
        }
        // campo num_parcelas
        if ((entidade.getNum_parcelas() != null) && (entidade.getNum_parcelas().toString().length() > 3)) {
            // Same rule for num_parcelas: 100 passes, 1000 throws.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
        }
        // campo boleto
        if ((entidade.getBoleto() != null) && (entidade.getBoleto().length() > 1)) {
            // Flags are strings: "S" passes, "SS" throws, and an empty string passes this length
            // test.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.boleto.nao.permitido"));
        }
        // campo junta_prox_mensalidade
        if ((entidade.getJunta_prox_mensalidade() != null) && (entidade.getJunta_prox_mensalidade().length() > 1)) {
            // Same one-character rule for junta_prox_mensalidade.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.junta_prox_mensalidade.nao.permitido"));
        }
        // campo pgtocursoaulas
        if ((entidade.getPgtocursoaulas() != null) && (entidade.getPgtocursoaulas().length() > 1)) {
            // Same one-character rule for pgtocursoaulas.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.pgtocursoaulas.nao.permitido"));
        }
        // campo ver_inadimplencia
        if ((entidade.getVer_inadimplencia() != null) && (entidade.getVer_inadimplencia().length() > 1)) {
            // Same one-character rule for ver_inadimplencia.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.ver_inadimplencia.nao.permitido"));
        }
        // campo desc_antecipado
        if ((entidade.getDesc_antecipado() != null) && (entidade.getDesc_antecipado().length() > 1)) {
            // Optional flag, so this length check is the only rule applied to desc_antecipado.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.desc_antecipado.nao.permitido"));
        }
        // campo ativo
        if ((entidade.getAtivo() != null) && (entidade.getAtivo().length() > 1)) {
            // Same one-character rule for ativo.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.ativo.nao.permitido"));
        }
        // campo acordo
        if ((entidade.getAcordo() != null) && (entidade.getAcordo().length() > 1)) {
            // Optional flag, checked last; a long acordo is reported only when every earlier field
            // is within its limit.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.tamanho.campo.acordo.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to check by operation and, within each entity, runs the null checks
     * before the length checks. Any operation value other than the three handled here passes with
     * no checks at all.
     */
    @Override
    protected void validarCampos(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion only the incoming entity exists, so entidadeVelha is not read.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal checks the row being deleted, so a stored row that lacks a required field or
            // holds an oversized value cannot be removed through this path.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update the new values are checked first, so a problem in the incoming data is
            // reported before one in the stored row.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // Re-checking the stored row means an update also fails if that row already breaks a
            // rule, even when every new value is valid.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks the key through getPK and the repository's existePK. Removal needs a non-null key
     * that exists; alteration fails only when the new key is non-null and not found, so a null new
     * key passes; insertion fails only when a non-null key already exists. Other operations pass
     * unchecked.
     */
    @Override
    protected void validarPrimaryKey(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is not called with a null key; both a null
            // and an unknown key give the nao.cadastrado message.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cod_lanc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.codlanc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The key of entidadeNova, not entidadeVelha, is looked up, so the row to update is
            // found by the incoming key.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cod_lanc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.codlanc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_cod_lanc.class)) {
            // For insertion an existing key is the failure, the reverse of the two branches above.
            throw new LyceumException(getErrorMessage("lyceum.ly_cod_lanc.cadastro.codlanc.ja.cadastrado"));
        }
    }

    /**
     * Blocks removal while LY_ASSOC_GRUPO_COBRANCA has a row whose CODIGO_LANC equals the old
     * entity's code; the query binds the named parameter codigo_lanc from entidadeVelha. For any
     * other operation, ALTERACAO included, nothing is queried and the method returns. entidadeNova
     * is not read.
     */
    protected void validarReferenceFkLyAssocGrCobLyCodLanc(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 yields a single row of 1 when any child row matches and no row
            // otherwise, which is the yes/no answer the existence check below tests.
            String query = " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            // The map key must match the :codigo_lanc placeholder in the query text for the value
            // to be bound.
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Example: with operacao REMOCAO the key is lyceum.ly_cod_lanc.cadastro. plus the
                // lower-cased operacao text plus
                // .nao.permitida.existe.codlanc.associado.a.assocgrupocobranca, which matches the
                // remocao entry in getErrorMessage when that text is remocao.
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.assocgrupocobranca")
                                .toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_BOLSA_CODLANC; its message key ends in bolsacodlanc.
     */
    protected void validarReferenceFkLyBolsaBolsaCodLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_BOLSA_CODLANC WHERE  LY_BOLSA_CODLANC.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.bolsacodlanc")
                                .toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_CENTRO_DE_CUSTO, reported with the centrodecusto key.
     */
    protected void validarReferenceFkLyCentrCodLancLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.centrodecusto").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_ENCARGOS_COBRANCA, reported with the encargoscobranca key.
     */
    protected void validarReferenceFkLyEncarEncargoscLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ENCARGOS_COBRANCA WHERE  LY_ENCARGOS_COBRANCA.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.encargoscobranca").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_ENCARGOS_COB_GERADO, reported with the encargoscobgerado key.
     */
    protected void validarReferenceFkLyEncarEncGerCLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ENCARGOS_COB_GERADO WHERE  LY_ENCARGOS_COB_GERADO.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.encargoscobgerado").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_ITEM_LANC, reported with the itemlanc key.
     */
    protected void validarReferenceFkLyItemCodLancLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.itemlanc").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_LANC_DEBITO, reported with the lancdebito key.
     */
    protected void validarReferenceFkLyLancCodlancLLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.lancdebito").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_NOTA_FISCAL_COD_LANC, reported with the notafiscalcodlanc key.
     */
    protected void validarReferenceFkLyNotaCodLancLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_NOTA_FISCAL_COD_LANC WHERE  LY_NOTA_FISCAL_COD_LANC.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.notafiscalcodlanc")
                                .toString()));
            }
        }
    }

    /**
     * Same removal guard against the CODIGO_LANC column of LY_OPCOES_FINAN, reported with the
     * opcoesfinan key.
     */
    protected void validarReferenceFkLyOpcoesFinanCLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_OPCOES_FINAN WHERE  LY_OPCOES_FINAN.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.opcoesfinan").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_OPCOES_ACORDO, reported with the opcoesacordo key.
     */
    protected void validarReferenceFkLyOpcAcordoLyCodLanc(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO WHERE  LY_OPCOES_ACORDO.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.opcoesacordo").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_OPCOES_NEGOCIACAO, reported with the opcoesnegociacao key.
     */
    protected void validarReferenceFkLyOpcNegocLyCodLanc(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO WHERE  LY_OPCOES_NEGOCIACAO.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.opcoesnegociacao")
                                .toString()));
            }
        }
    }

    /**
     * Checks a second column of LY_OPCOES_FINAN, CODIGO_LANC_FINANC, against the same code; it
     * reuses the opcoesfinan message key, so the user sees the same text whichever of the two
     * columns holds the reference.
     */
    protected void validarReferenceFkLyOpFinanCLyCodLf(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The placeholder keeps the name codigo_lanc although the column compared is
            // CODIGO_LANC_FINANC.
            String query = " SELECT DISTINCT 1 FROM LY_OPCOES_FINAN WHERE  LY_OPCOES_FINAN.CODIGO_LANC_FINANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.opcoesfinan").toString()));
            }
        }
    }

    /**
     * Same removal guard against LY_TABELA_SERVICOS, reported with the tabelaservicos key; last in
     * the order validarReferencias uses.
     */
    protected void validarReferenceFkLyTabelTabservCLyCodL(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<>();
            params.put("codigo_lanc", entidadeVelha.getCodigo_lanc());

            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder().append("lyceum.ly_cod_lanc.cadastro.")
                                .append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.codlanc.associado.a.tabelaservicos")
                                .toString()));
            }
        }
    }

    /**
     * Runs the thirteen reference checks in a fixed order; the first that finds a child row
     * throws, so later tables are not queried and the message names only the first blocking table.
     * Each check queries only for REMOCAO, so any other operation makes no database call here.
     */
    @Override
    protected void validarReferencias(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyAssocGrCobLyCodLanc(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyBolsaBolsaCodLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyCentrCodLancLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyEncarEncargoscLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyEncarEncGerCLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyItemCodLancLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyLancCodlancLLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyNotaCodLancLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcoesFinanCLyCodL(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcAcordoLyCodLanc(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcNegocLyCodLanc(entidadeVelha, entidadeNova, operacao);
        // The CODIGO_LANC_FINANC check runs after OpcoesAcordo and OpcoesNegociacao, so references
        // in those tables are reported first.
        validarReferenceFkLyOpFinanCLyCodLf(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyTabelTabservCLyCodL(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_COD_LANC, when existeEP finds it, with an error slot and the twelve column
     * values, all registered as in/out, then copies every returned value back into entidade, so
     * the procedure can rewrite the row's values. Returns the procedure's error text from
     * parameter 1, or null when the procedure is absent; any SQLException becomes a
     * TechneApplicationException.
     */
    @Override
    protected String executePrI(Ly_cod_lanc entidade) {
        // Returning null skips the call entirely and leaves the entity as it was.
        if (existeEP("a_APrI_LY_COD_LANC") == false) {
            return null;
        }
        // Only the statement is opened and closed here through try-with-resources; this method
        // does not close the connection it gets from the repository.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Thirteen placeholders: parameter 1 is the error slot and 2 to 13 are the columns in
        // getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The error slot is sent as null and then registered as VARCHAR output, making it an
            // in/out parameter for the procedure to fill.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getDescricao());
            // Numbers travel as BigDecimal built from shortValue(), so prioridade 5 is sent as
            // BigDecimal 5; a null field is sent as SQL NULL.
            stmt.setBigDecimal(4, (entidade.getPrioridade() != null) ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(5, (entidade.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidade.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(6, (entidade.getNum_parcelas() != null) ? new java.math.BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(7, entidade.getBoleto());
            stmt.setString(8, entidade.getJunta_prox_mensalidade());
            stmt.setString(9, entidade.getPgtocursoaulas());
            stmt.setString(10, entidade.getVer_inadimplencia());
            stmt.setString(11, entidade.getDesc_antecipado());
            stmt.setString(12, entidade.getAtivo());
            stmt.setString(13, entidade.getAcordo());
            // Registering parameters 1 to 13 as outputs is what lets the values be read back after
            // execute; the types follow the column kinds: VARCHAR for code and description,
            // NUMERIC for the three numbers and CHAR for the flags.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.CHAR);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);
            stmt.registerOutParameter(11, java.sql.Types.CHAR);
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.CHAR);
            // Any SQLException from execute skips the readback and goes to the catch, so the
            // entity is changed only after a call that completes.
            stmt.execute();
            // erro holds whatever the procedure put in parameter 1 and is handed back to the
            // caller to act on.
            erro = stmt.getString(1);
            // From here the entity is overwritten field by field; prioridade goes through
            // getShort, which returns 0 for SQL NULL, while the text fields can come back null.
            entidade.setCodigo_lanc(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            // getObject is checked before getShort, so a prazo_pagto or num_parcelas that comes
            // back NULL stays null in the entity.
            entidade.setPrioridade(stmt.getShort(4));
            entidade.setPrazo_pagto(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setNum_parcelas(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setBoleto(stmt.getString(7));
            entidade.setJunta_prox_mensalidade(stmt.getString(8));
            entidade.setPgtocursoaulas(stmt.getString(9));
            entidade.setVer_inadimplencia(stmt.getString(10));
            entidade.setDesc_antecipado(stmt.getString(11));
            entidade.setAtivo(stmt.getString(12));
            entidade.setAcordo(stmt.getString(13));
            // Returning inside the try still closes stmt before the caller gets erro.
            return erro;
        } catch (SQLException e) {
            // Both branches rethrow the driver message as TechneApplicationException, so callers
            // see that one type for every SQLException here regardless of error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoI_LY_COD_LANC with the same thirteen values as executePrI, but only parameter 1
     * is registered as output: the column values go in only and entidade is not changed. Returns
     * the procedure's error text, or null when existeEP does not find it.
     */
    @Override
    protected String executePoI(Ly_cod_lanc entidade) {
        if (existeEP("a_APoI_LY_COD_LANC") == false) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is again sent as null and registered below, so the procedure can return
            // its message there.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, (entidade.getPrioridade() != null) ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(5, (entidade.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidade.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(6, (entidade.getNum_parcelas() != null) ? new java.math.BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(7, entidade.getBoleto());
            stmt.setString(8, entidade.getJunta_prox_mensalidade());
            stmt.setString(9, entidade.getPgtocursoaulas());
            stmt.setString(10, entidade.getVer_inadimplencia());
            stmt.setString(11, entidade.getDesc_antecipado());
            stmt.setString(12, entidade.getAtivo());
            stmt.setString(13, entidade.getAcordo());
            // With only parameter 1 registered, no column value comes back, which is why there is
            // no readback after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Reached only after a completed call; a SQLException leaves through the catch instead.
        return erro;
    }

    /**
     * Calls a_APrU_LY_COD_LANC with twenty-five parameters: the error slot, the twelve old values
     * in 2 to 13 and the twelve new values in 14 to 25. Only the error slot and the new values are
     * in/out; the returned new values overwrite entidadeNova, while entidadeVelha is sent but not
     * changed. The signature takes entidadeNova first, yet entidadeVelha fills the lower
     * positions. Returns the error text, or null when the procedure is absent.
     */
    @Override
    protected String executePrU(Ly_cod_lanc entidadeNova, Ly_cod_lanc entidadeVelha) {
        if (existeEP("a_APrU_LY_COD_LANC") == false) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values go first, in column order, as input only.
            stmt.setString(2, entidadeVelha.getCodigo_lanc());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setBigDecimal(4, (entidadeVelha.getPrioridade() != null) ? new java.math.BigDecimal(entidadeVelha.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(5, (entidadeVelha.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidadeVelha.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(6, (entidadeVelha.getNum_parcelas() != null) ? new java.math.BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
            stmt.setString(7, entidadeVelha.getBoleto());
            stmt.setString(8, entidadeVelha.getJunta_prox_mensalidade());
            stmt.setString(9, entidadeVelha.getPgtocursoaulas());
            stmt.setString(10, entidadeVelha.getVer_inadimplencia());
            stmt.setString(11, entidadeVelha.getDesc_antecipado());
            stmt.setString(12, entidadeVelha.getAtivo());
            stmt.setString(13, entidadeVelha.getAcordo());
            // New values start at 14 in the same column order, each 12 positions after its old
            // counterpart: descricao at 3 and 15, acordo at 13 and 25.
            stmt.setString(14, entidadeNova.getCodigo_lanc());
            stmt.setString(15, entidadeNova.getDescricao());
            stmt.setBigDecimal(16, (entidadeNova.getPrioridade() != null) ? new java.math.BigDecimal(entidadeNova.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(17, (entidadeNova.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidadeNova.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(18, (entidadeNova.getNum_parcelas() != null) ? new java.math.BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
            stmt.setString(19, entidadeNova.getBoleto());
            stmt.setString(20, entidadeNova.getJunta_prox_mensalidade());
            stmt.setString(21, entidadeNova.getPgtocursoaulas());
            stmt.setString(22, entidadeNova.getVer_inadimplencia());
            stmt.setString(23, entidadeNova.getDesc_antecipado());
            stmt.setString(24, entidadeNova.getAtivo());
            stmt.setString(25, entidadeNova.getAcordo());
            // Parameters 2 to 13 are not registered, so the procedure cannot change the old values
            // seen by Java.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(19, java.sql.Types.CHAR);
            stmt.registerOutParameter(20, java.sql.Types.CHAR);
            stmt.registerOutParameter(21, java.sql.Types.CHAR);
            stmt.registerOutParameter(22, java.sql.Types.CHAR);
            stmt.registerOutParameter(23, java.sql.Types.CHAR);
            stmt.registerOutParameter(24, java.sql.Types.CHAR);
            stmt.registerOutParameter(25, java.sql.Types.CHAR);
            stmt.execute();
            // Readback mirrors executePrI at positions 14 to 25 and fills only entidadeNova.
            erro = stmt.getString(1);
            // The returned code can differ from the one sent, so entidadeNova's key may change
            // after this call.
            entidadeNova.setCodigo_lanc(stmt.getString(14));
            entidadeNova.setDescricao(stmt.getString(15));
            // As in executePrI, a null prazo_pagto or num_parcelas on entidadeNova stays null after
            // the call.
            entidadeNova.setPrioridade(stmt.getShort(16));
            entidadeNova.setPrazo_pagto(stmt.getObject(17) == null ? null : stmt.getShort(17));
            entidadeNova.setNum_parcelas(stmt.getObject(18) == null ? null : stmt.getShort(18));
            entidadeNova.setBoleto(stmt.getString(19));
            entidadeNova.setJunta_prox_mensalidade(stmt.getString(20));
            entidadeNova.setPgtocursoaulas(stmt.getString(21));
            entidadeNova.setVer_inadimplencia(stmt.getString(22));
            entidadeNova.setDesc_antecipado(stmt.getString(23));
            entidadeNova.setAtivo(stmt.getString(24));
            entidadeNova.setAcordo(stmt.getString(25));
            return erro;
        } catch (SQLException e) {
            // Same rethrow as in executePrI: every SQLException becomes a
            // TechneApplicationException with the driver message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoU_LY_COD_LANC with the same twenty-five old and new values as executePrU but
     * registers only the error slot, so neither entity is changed. Returns the procedure's error
     * text, or null when existeEP does not find it.
     */
    @Override
    protected String executePoU(Ly_cod_lanc entidadeNova, Ly_cod_lanc entidadeVelha) {
        if (existeEP("a_APoU_LY_COD_LANC") == false) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Error slot in position 1, sent as null and registered as VARCHAR below.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCodigo_lanc());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setBigDecimal(4, (entidadeVelha.getPrioridade() != null) ? new java.math.BigDecimal(entidadeVelha.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(5, (entidadeVelha.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidadeVelha.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(6, (entidadeVelha.getNum_parcelas() != null) ? new java.math.BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
            stmt.setString(7, entidadeVelha.getBoleto());
            stmt.setString(8, entidadeVelha.getJunta_prox_mensalidade());
            stmt.setString(9, entidadeVelha.getPgtocursoaulas());
            stmt.setString(10, entidadeVelha.getVer_inadimplencia());
            stmt.setString(11, entidadeVelha.getDesc_antecipado());
            stmt.setString(12, entidadeVelha.getAtivo());
            stmt.setString(13, entidadeVelha.getAcordo());
            // New values again start at 14, matching the layout executePrU uses.
            stmt.setString(14, entidadeNova.getCodigo_lanc());
            stmt.setString(15, entidadeNova.getDescricao());
            stmt.setBigDecimal(16, (entidadeNova.getPrioridade() != null) ? new java.math.BigDecimal(entidadeNova.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(17, (entidadeNova.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidadeNova.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(18, (entidadeNova.getNum_parcelas() != null) ? new java.math.BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
            stmt.setString(19, entidadeNova.getBoleto());
            stmt.setString(20, entidadeNova.getJunta_prox_mensalidade());
            stmt.setString(21, entidadeNova.getPgtocursoaulas());
            stmt.setString(22, entidadeNova.getVer_inadimplencia());
            stmt.setString(23, entidadeNova.getDesc_antecipado());
            stmt.setString(24, entidadeNova.getAtivo());
            stmt.setString(25, entidadeNova.getAcordo());
            // Only parameter 1 is an output, so the values sent in 2 to 25 are input only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Reached only after a completed call; a SQLException leaves through the catch instead.
        return erro;
    }

    /**
     * Calls a_APrD_LY_COD_LANC the same way executePrI calls its procedure: thirteen in/out
     * parameters, every returned value copied back into entidade, and the error text from
     * parameter 1 returned, or null when existeEP does not find the procedure.
     */
    @Override
    protected String executePrD(Ly_cod_lanc entidade) {
        if (existeEP("a_APrD_LY_COD_LANC") == false) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same parameter layout as executePrI: error slot at 1, columns at 2 to 13.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, (entidade.getPrioridade() != null) ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(5, (entidade.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidade.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(6, (entidade.getNum_parcelas() != null) ? new java.math.BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(7, entidade.getBoleto());
            stmt.setString(8, entidade.getJunta_prox_mensalidade());
            stmt.setString(9, entidade.getPgtocursoaulas());
            stmt.setString(10, entidade.getVer_inadimplencia());
            stmt.setString(11, entidade.getDesc_antecipado());
            stmt.setString(12, entidade.getAtivo());
            stmt.setString(13, entidade.getAcordo());
            // All thirteen positions are registered, so the procedure can return changed values
            // for the entity being removed.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.CHAR);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);
            stmt.registerOutParameter(11, java.sql.Types.CHAR);
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.CHAR);
            stmt.execute();
            // erro carries the procedure's message back to the caller.
            erro = stmt.getString(1);
            // Code and description are replaced with whatever the procedure returns, null
            // included.
            entidade.setCodigo_lanc(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            // A NULL prioridade reads back as 0 through getShort; the other numeric fields keep
            // null.
            entidade.setPrioridade(stmt.getShort(4));
            entidade.setPrazo_pagto(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setNum_parcelas(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setBoleto(stmt.getString(7));
            entidade.setJunta_prox_mensalidade(stmt.getString(8));
            entidade.setPgtocursoaulas(stmt.getString(9));
            entidade.setVer_inadimplencia(stmt.getString(10));
            entidade.setDesc_antecipado(stmt.getString(11));
            entidade.setAtivo(stmt.getString(12));
            entidade.setAcordo(stmt.getString(13));
            return erro;
        } catch (SQLException e) {
            // Same rethrow as the other procedure calls: every SQLException becomes a
            // TechneApplicationException with the driver message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoD_LY_COD_LANC the same way executePoI calls its procedure: the column values go
     * in only, entidade is not changed, and the error text from parameter 1 is returned, or null
     * when the procedure is absent.
     */
    @Override
    protected String executePoD(Ly_cod_lanc entidade) {
        if (existeEP("a_APoD_LY_COD_LANC") == false) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Error slot sent as null and registered as VARCHAR output below.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, (entidade.getPrioridade() != null) ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);
            stmt.setBigDecimal(5, (entidade.getPrazo_pagto() != null) ? new java.math.BigDecimal(entidade.getPrazo_pagto().shortValue()) : null);
            stmt.setBigDecimal(6, (entidade.getNum_parcelas() != null) ? new java.math.BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(7, entidade.getBoleto());
            stmt.setString(8, entidade.getJunta_prox_mensalidade());
            stmt.setString(9, entidade.getPgtocursoaulas());
            stmt.setString(10, entidade.getVer_inadimplencia());
            stmt.setString(11, entidade.getDesc_antecipado());
            stmt.setString(12, entidade.getAtivo());
            stmt.setString(13, entidade.getAcordo());
            // Only parameter 1 is an output, so no column value is read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Reached only after a completed call; a SQLException leaves through the catch instead.
        return erro;
    }
}
