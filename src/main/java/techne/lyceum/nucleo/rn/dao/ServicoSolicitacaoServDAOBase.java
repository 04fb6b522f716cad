package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_solicitacao_serv;

/**
 * Abstract and typed to Ly_solicitacao_serv, so a concrete subclass supplies the rest of the DAO.
 * Every table name, column name and procedure name below is hard-coded and must stay in step with
 * getTabela and getDefinicaoColunas.
 */
public abstract class ServicoSolicitacaoServDAOBase extends ServicoDAO<Ly_solicitacao_serv> {

    /**
     * Returns the physical table name as a literal. The SQL in the foreign-key and reference
     * checks names other tables directly and does not read this value.
     */
    public String getTabela() {
        return "LY_SOLICITACAO_SERV";
    }

    /**
     * Builds a new mutable list on every call, with 17 entries in a fixed order: SOLICITACAO,
     * ALUNO, DATA, OBS, ATENDIMENTO, NUM_FUNC, USUARIO, then FL_FIELD_01 to FL_FIELD_10. Each
     * entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The same order is used for
     * procedure slots 2 to 18 in the execute hooks, so a reordering here has to be repeated there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // A width of 10 for the key matches the limit in validarTamanhoCampos, which measures the
        // decimal text of the number, not its byte size.
        DataMap solicitacao = new DataMap();
        solicitacao.put("nomeColuna","SOLICITACAO");
        solicitacao.put("tipoColuna","T_NUMERO");
        solicitacao.put("tamanhoColuna",10);
        listaColunas.add(solicitacao);
        // ALUNO and USUARIO share type T_CODIGO and width 20. Both are enforced as at most 20
        // characters.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna","ALUNO");
        aluno.put("tipoColuna","T_CODIGO");
        aluno.put("tamanhoColuna",20);
        listaColunas.add(aluno);
        // DATA declares width 23, but validarTamanhoCampos never measures it. The date is only
        // checked for presence in validarNull.
        DataMap data = new DataMap();
        data.put("nomeColuna","DATA");
        data.put("tipoColuna","T_DATA");
        data.put("tamanhoColuna",23);
        listaColunas.add(data);
        // OBS allows 7000 characters. validarTamanhoCampos enforces the same figure.
        DataMap OBS = new DataMap();
        OBS.put("nomeColuna","OBS");
        OBS.put("tipoColuna","T_ALFA7000");
        OBS.put("tamanhoColuna",7000);
        listaColunas.add(OBS);
        // ATENDIMENTO is numeric with width 10, the same as SOLICITACAO. The entity holds it as a
        // nullable number and it is sent to the database as a BigDecimal.
        DataMap atendimento = new DataMap();
        atendimento.put("nomeColuna","ATENDIMENTO");
        atendimento.put("tipoColuna","T_NUMERO");
        atendimento.put("tamanhoColuna",10);
        listaColunas.add(atendimento);
        // NUM_FUNC uses its own type T_NUMFUNC and is wider, at 15 digits. It is also the lookup
        // value for the LY_DOCENTE foreign-key check.
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna","NUM_FUNC");
        num_func.put("tipoColuna","T_NUMFUNC");
        num_func.put("tamanhoColuna",15);
        listaColunas.add(num_func);
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna","USUARIO");
        usuario.put("tipoColuna","T_CODIGO");
        usuario.put("tamanhoColuna",20);
        listaColunas.add(usuario);
        // The ten FL_FIELD entries share the same type and the 2000-character width.
        // validarTamanhoCampos checks each against 2000 separately.
        DataMap FL_FIELD_01 = new DataMap();
        FL_FIELD_01.put("nomeColuna","FL_FIELD_01");
        FL_FIELD_01.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_01.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_01);
        DataMap FL_FIELD_02 = new DataMap();
        FL_FIELD_02.put("nomeColuna","FL_FIELD_02");
        FL_FIELD_02.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_02.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_02);
        DataMap FL_FIELD_03 = new DataMap();
        FL_FIELD_03.put("nomeColuna","FL_FIELD_03");
        FL_FIELD_03.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_03.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_03);
        DataMap FL_FIELD_04 = new DataMap();
        FL_FIELD_04.put("nomeColuna","FL_FIELD_04");
        FL_FIELD_04.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_04.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_04);
        DataMap FL_FIELD_05 = new DataMap();
        FL_FIELD_05.put("nomeColuna","FL_FIELD_05");
        FL_FIELD_05.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_05.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_05);
        DataMap FL_FIELD_06 = new DataMap();
        FL_FIELD_06.put("nomeColuna","FL_FIELD_06");
        FL_FIELD_06.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_06.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_06);
        DataMap FL_FIELD_07 = new DataMap();
        FL_FIELD_07.put("nomeColuna","FL_FIELD_07");
        FL_FIELD_07.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_07.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_07);
        DataMap FL_FIELD_08 = new DataMap();
        FL_FIELD_08.put("nomeColuna","FL_FIELD_08");
        FL_FIELD_08.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_08.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_08);
        DataMap FL_FIELD_09 = new DataMap();
        FL_FIELD_09.put("nomeColuna","FL_FIELD_09");
        FL_FIELD_09.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_09.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_09);
        DataMap FL_FIELD_10 = new DataMap();
        FL_FIELD_10.put("nomeColuna","FL_FIELD_10");
        FL_FIELD_10.put("tipoColuna","T_ALFAEXTRALARGE");
        FL_FIELD_10.put("tamanhoColuna",2000);
        listaColunas.add(FL_FIELD_10);
        // Callers receive a freshly built list, so changes they make to it do not affect later
        // calls.
        return listaColunas;
    }

    /**
     * Resolves a message key in two steps. It asks MensagemLyceum for the text, and when the
     * answer equals the key itself, it treats that as no translation and returns the built-in
     * Portuguese text. For example, with no catalogue entry,
     * "...cadastro.campo.data.nao.informado" yields "Campo data não informado.". An unrecognised
     * key skips every branch and is returned as is.
     */
    public String getErrorMessage(String chave) {
        // A null chave throws NullPointerException here, because the first comparison calls equals
        // on it.
        if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.campo.solicitacao.nao.informado")) {
            // MensagemLyceum.get is called twice when a translation exists: once to compare and
            // once to return. Any text that differs from the key, even an empty one, counts as a
            // translation.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo solicitacao não informado.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo solicitacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aluno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.campo.data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo data não informado.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.obs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo obs não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.atendimento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo atendimento não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo usuario não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.solicitacaoserv.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "SolicitacaoServ não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.solicitacaoserv.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "SolicitacaoServ já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.solicitacaoserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Aluno associado a SolicitacaoServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.solicitacaoserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Aluno associado a SolicitacaoServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.insercao.nao.permitida.nao.existe.atendimento.associado.a.solicitacaoserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Atendimento associado a SolicitacaoServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.alteracao.nao.permitida.nao.existe.atendimento.associado.a.solicitacaoserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Atendimento associado a SolicitacaoServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.solicitacaoserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Docente associado a SolicitacaoServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.solicitacaoserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Docente associado a SolicitacaoServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.remocao.nao.permitida.existe.solicitacaoserv.associado.a.correspondenciadocs")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe SolicitacaoServ associado a CorrespondenciaDocs.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.alteracao.nao.permitida.existe.solicitacaoserv.associado.a.correspondenciadocs")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe SolicitacaoServ associado a CorrespondenciaDocs.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.remocao.nao.permitida.existe.solicitacaoserv.associado.a.itenssolicitserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe SolicitacaoServ associado a ItensSolicitServ.";
            }
        } else if (chave.equals("lyceum.ly_solicitacao_serv.cadastro.alteracao.nao.permitida.existe.solicitacaoserv.associado.a.itenssolicitserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe SolicitacaoServ associado a ItensSolicitServ.";
            }
        }
        // The fallback for unknown keys. A caller that builds a key with a typo, or with an
        // operation text that matches no branch, gets the key string back as the message.
        return chave;
    }

    /**
     * validaIdentity controls only the key check, and data is always required. validarCampos
     * passes false only for insertion, so a new row may arrive without a solicitacao value.
     * Whether a value counts as empty is decided by Validacoes.ehNullOuVazio.
     */
    protected void validarNull(Ly_solicitacao_serv entidade, boolean validaIdentity) {
        // The key is checked before data, so an entity missing both reports the key first.
        if (Validacoes.ehNullOuVazio(entidade.getSolicitacao()) && validaIdentity ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.campo.solicitacao.nao.informado"));
        }
        // This runs whatever validaIdentity is, so a missing date fails insertion, removal and
        // alteration alike.
        if (Validacoes.ehNullOuVazio(entidade.getData())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.campo.data.nao.informado"));
        }
    }

    /**
     * Checks the fields one at a time in column order and throws at the first one too long, so
     * only one message is reported even when several fields overflow. Null fields are skipped, and
     * emptiness is not this method's concern.
     */
    protected void validarTamanhoCampos(Ly_solicitacao_serv entidade) {
        // Numbers are measured by the length of their decimal text. For example, 12345678901 is 11
        // characters and is rejected, while 9999999999 is 10 and passes. A minus sign counts, so
        // -999999999 is exactly 10 characters.
        if ((entidade.getSolicitacao() != null && entidade.getSolicitacao().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.solicitacao.nao.permitido"));
        }
        // String lengths here are Java char counts (UTF-16 units), not bytes or database
        // characters.
        if ((entidade.getAluno() != null && entidade.getAluno().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        // OBS is the largest field and is checked against 7000 chars, the same width declared in
        // getDefinicaoColunas.
        if ((entidade.getObs() != null && entidade.getObs().length() > 7000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.obs.nao.permitido"));
        }
        // Same decimal-length rule as the key: at most 10 characters, sign included.
        if ((entidade.getAtendimento() != null && entidade.getAtendimento().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.atendimento.nao.permitido"));
        }
        // num_func allows up to 15 characters of decimal text, for example 123456789012345 passes
        // and 1234567890123456 fails.
        if ((entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        // USUARIO follows the same 20-character limit as ALUNO.
        if ((entidade.getUsuario() != null && entidade.getUsuario().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.usuario.nao.permitido"));
        }
        // Each FL_FIELD gets its own check and its own message key, all with the limit 2000.
        // Adding an eleventh field means adding a check here, a column definition and message
        // fallbacks.
        if ((entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if ((entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if ((entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if ((entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if ((entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if ((entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if ((entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if ((entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if ((entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if ((entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to validate by operation. Insertion checks only the new entity, without
     * requiring the key. Removal checks only the old one. Alteration checks both, with the key
     * required. Any other operation value matches no branch and passes without checks.
     */
    @Override
    protected void validarCampos(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // false lets an insertion proceed with a null solicitacao. Length and date rules still
            // apply.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal the old entity is the row being deleted, so its key must be present.
            // entidadeNova is never read in this branch.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new entity is checked before the old one, so when both are faulty the message
            // describes the new values.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks key existence for removal and alteration only. Insertion passes through this method
     * with no key lookup.
     */
    @Override
    protected void validarPrimaryKey(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A null key fails straight away, without asking the repository. Otherwise existePK
            // must find the key among Ly_solicitacao_serv rows, or the same not-registered message
            // is raised.
            if (entidadeVelha.getPK()==null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_solicitacao_serv.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.solicitacaoserv.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // valida apenas se o PK novo foi informado
            if (entidadeNova.getPK()!=null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_solicitacao_serv.class)) {
                // Reached only when the new key is non-null and the repository does not find it.
                // An alteration that leaves the new key null skips the lookup entirely.
                throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro.solicitacaoserv.nao.cadastrado"));
            }
        }
    }

    /**
     * Makes sure a non-null aluno on the new entity exists in LY_ALUNO before an insertion or
     * alteration. Removal is ignored. When an alteration keeps the same aluno, no query runs, so
     * an unchanged value is never rechecked.
     */
    protected void validarForeignKeyFkLySolicAlSolserLyAluno(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // se o campo destino é nulo, não continua, pois vai tentar inserir nulo
            if (entidadeNova.getAluno() == null) { return; }

            // se o campo destino não vai ser modificado, não continua
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
              // equals is called on the new value. If the old aluno was null and the new one is
              // set, this is false and the lookup runs.
              return;
            }

            // Only the presence of a row matters, so the query selects a constant. The aluno value
            // is passed through the params map under the name used in the :aluno placeholder, not
            // spliced into the text.
            String query = " SELECT DISTINCT 1"
                    + " FROM LY_ALUNO"
                    + " WHERE "
                    + " LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno",entidadeNova.getAluno());
            // query is already a String, so toString returns the same text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation's lowercase text. An insertion that
                // lowercases to "insercao" gives
                // "lyceum.ly_solicitacao_serv.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.solicitacaoserv",
                // which getErrorMessage knows. Text that matches no branch comes back as the raw
                // key.
                throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.solicitacaoserv"));
            }
        }
    }

    /**
     * Same pattern as the aluno check, against LY_ATENDIMENTO.ATENDIMENTO. The comparison uses
     * Long.equals, so an old value of null makes any new non-null value trigger the query.
     */
    protected void validarForeignKeyFkLySolicAtendSolLyAtend(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // se o campo destino é nulo, não continua, pois vai tentar inserir nulo
            if (entidadeNova.getAtendimento() == null) { return; }

            // se o campo destino não vai ser modificado, não continua
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAtendimento().equals(entidadeVelha.getAtendimento())) {
              return;
            }

            // :atendimento is bound to the entity's numeric value through the params map. Whether
            // the column type accepts that value is left to the repository and driver.
            String query = " SELECT DISTINCT 1"
                    + " FROM LY_ATENDIMENTO"
                    + " WHERE "
                    + " LY_ATENDIMENTO.ATENDIMENTO = :atendimento ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("atendimento",entidadeNova.getAtendimento());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Produces the insercao or alteracao variant of the atendimento message, for
                // example
                // "...alteracao.nao.permitida.nao.existe.atendimento.associado.a.solicitacaoserv".
                throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.atendimento.associado.a.solicitacaoserv"));
            }
        }
    }

    /**
     * Checks num_func against LY_DOCENTE.NUM_FUNC under the same rules: only insertion and
     * alteration, a null value is skipped, and an unchanged value on alteration is skipped.
     */
    protected void validarForeignKeyFkLySolicServLyDocente(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // se o campo destino é nulo, não continua, pois vai tentar inserir nulo
            if (entidadeNova.getNum_func() == null) { return; }

            // se o campo destino não vai ser modificado, não continua
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
              return;
            }

            // As in the other lookups, a single matching row is enough for the value to be
            // accepted.
            String query = " SELECT DISTINCT 1"
                    + " FROM LY_DOCENTE"
                    + " WHERE "
                    + " LY_DOCENTE.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func",entidadeNova.getNum_func());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message names Docente because the referenced table is LY_DOCENTE, even
                // though the field is num_func.
                throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.solicitacaoserv"));
            }
        }
    }

    /**
     * Runs the three foreign-key checks in a fixed order: aluno, atendimento, docente. The first
     * missing reference throws, so later lookups never run. Each check issues at most one query.
     */
    @Override
    protected void validarForeignKey(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLySolicAlSolserLyAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLySolicAtendSolLyAtend(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLySolicServLyDocente(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Blocks a removal while any LY_CORRESPONDENCIA_DOCS row still carries this request's
     * solicitacao. Other operations return without a query. The value comes from entidadeVelha,
     * because on removal that is the row being deleted.
     */
    protected void validarReferenceFkLyCorrespDocsLySolSrv(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1"
                    + " FROM LY_CORRESPONDENCIA_DOCS"
                    + " WHERE "
                    + " LY_CORRESPONDENCIA_DOCS.SOLICITACAO = :solicitacao ";
            Map<String, Object>params = new HashMap<String, Object>();
            // validarNull has already required a non-null key for removal when validarCampos runs
            // with it. This method does not check for null again.
            params.put("solicitacao",entidadeVelha.getSolicitacao());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
              // Note the condition is the opposite of the foreign-key checks: finding a row is
              // what throws. A removal whose text lowercases to "remocao" maps to
              // "...remocao.nao.permitida.existe.solicitacaoserv.associado.a.correspondenciadocs".
              throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.solicitacaoserv.associado.a.correspondenciadocs"));
            }
        }
    }

    /**
     * Same rule for child rows in LY_ITENS_SOLICIT_SERV. While any item row references the
     * request, it cannot be removed.
     */
    protected void validarReferenceFkLyItensSolservILySolic(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1"
                    + " FROM LY_ITENS_SOLICIT_SERV"
                    + " WHERE "
                    + " LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("solicitacao",entidadeVelha.getSolicitacao());
            // One existing item row is enough to refuse. The DISTINCT 1 query stops nothing from
            // matching many rows, but only existence is used.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
              throw new LyceumException(getErrorMessage("lyceum.ly_solicitacao_serv.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.solicitacaoserv.associado.a.itenssolicitserv"));
            }
        }
    }

    /**
     * Runs the correspondence check before the items check. A request referenced by both tables
     * reports the correspondence message.
     */
    @Override
    protected void validarReferencias(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao){
        validarReferenceFkLyCorrespDocsLySolSrv(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyItensSolservILySolic(entidadeVelha, entidadeNova, operacao);
    }


    /**
     * Calls a_APrI_LY_SOLICITACAO_SERV with every column of the entity, then copies each column's
     * output back into that same entity. The procedure can therefore reshape the row before it is
     * stored. The return value is the text the procedure leaves in slot 1.
     */
    @Override
    protected String executePrI(Ly_solicitacao_serv entidade) {
        // Without the procedure, nothing is called, the entity is left as it was and the result is
        // null.
        if(!existeEP("a_APrI_LY_SOLICITACAO_SERV")){
            return null;
        }
        // The connection belongs to the repository and is not closed here. Only the
        // CallableStatement is released, through try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The JDBC {call ...} escape lets the driver turn this into its own procedure-call syntax.
        // The statement is closed on normal return and when an exception is thrown.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SOLICITACAO_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 carries the error text and slots 2 to 18 are the 17 columns in
            // getDefinicaoColunas order, giving 1 + 17 = 18 markers. Adding a column means adding
            // a marker, a setter, an out registration and a read-back here and in every sibling
            // hook, keeping the same index.
            // Slot 1 is sent as null and only its value after execution matters. That value is
            // what this method returns.
            stmt.setString(1, null);
            // The Long key is widened into a BigDecimal. A null key is sent as SQL NULL, which is
            // what an insertion without a key sends.
            stmt.setBigDecimal(2, entidade.getSolicitacao()!=null ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setString( 3, entidade.getAluno() );
            // The java.sql.Timestamp is built from getTime(), so it carries the same instant as the
            // entity's date. A null date is bound as SQL NULL.
            stmt.setTimestamp(4, entidade.getData()!=null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString( 5, entidade.getObs() );
            // atendimento and num_func are converted the same way, and both can be null.
            stmt.setBigDecimal(6, entidade.getAtendimento()!=null ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func()!=null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString( 8, entidade.getUsuario() );
            // The ten FL_FIELD values go to slots 9 to 18 in number order. A null string is bound
            // as SQL NULL.
            stmt.setString( 9, entidade.getFl_field_01() );
            stmt.setString( 10, entidade.getFl_field_02() );
            stmt.setString( 11, entidade.getFl_field_03() );
            stmt.setString( 12, entidade.getFl_field_04() );
            stmt.setString( 13, entidade.getFl_field_05() );
            stmt.setString( 14, entidade.getFl_field_06() );
            stmt.setString( 15, entidade.getFl_field_07() );
            stmt.setString( 16, entidade.getFl_field_08() );
            stmt.setString( 17, entidade.getFl_field_09() );
            stmt.setString( 18, entidade.getFl_field_10() );
            // Slot 1 and every column slot are registered as outputs, so each is both input and
            // output and the procedure may rewrite any of them.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            // DATA is sent with setTimestamp, registered as TIMESTAMP on the way back, and read
            // again with getTimestamp at 551.
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            // A SQLException thrown by the procedure leaves the entity untouched, because the
            // read-back happens only after execute returns.
            stmt.execute();
            // erro is null when the procedure leaves slot 1 unset, since slot 1 was sent as null.
            erro = stmt.getString(1);
            // getLong returns 0 when the procedure hands back SQL NULL. After this hook, a missing
            // solicitacao therefore reads as 0, not null; atendimento and num_func keep null, as at
            // 553 and 554.
            entidade.setSolicitacao((Long) stmt.getLong(2));
            // Every read-back overwrites the entity's field, even when the procedure did not
            // change it. A value changed by the database, such as trimmed text, replaces the
            // caller's value.
            entidade.setAluno(stmt.getString(3));
            // getTimestamp returns null for SQL NULL, so entidade can end up with a null data after
            // this hook even though validarNull requires it.
            entidade.setData((java.util.Date) stmt.getTimestamp(4));
            entidade.setObs(stmt.getString(5));
            // getObject is checked first so that SQL NULL stays null. Calling getLong alone would
            // give 0.
            entidade.setAtendimento(stmt.getObject(6) == null ? null : (Long) stmt.getLong(6));
            entidade.setNum_func(stmt.getObject(7) == null ? null : (Long) stmt.getLong(7));
            entidade.setUsuario(stmt.getString(8));
            entidade.setFl_field_01(stmt.getString(9));
            entidade.setFl_field_02(stmt.getString(10));
            entidade.setFl_field_03(stmt.getString(11));
            entidade.setFl_field_04(stmt.getString(12));
            entidade.setFl_field_05(stmt.getString(13));
            entidade.setFl_field_06(stmt.getString(14));
            entidade.setFl_field_07(stmt.getString(15));
            entidade.setFl_field_08(stmt.getString(16));
            entidade.setFl_field_09(stmt.getString(17));
            entidade.setFl_field_10(stmt.getString(18));
            // erro is passed back unchanged. This method does not judge whether it is an error.
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the same 18 values as executePrI to a_APoI_LY_SOLICITACAO_SERV. Only slot 1 is
     * registered as an output, so the entity is never modified and only the procedure's text comes
     * back.
     */
    @Override
    protected String executePoI(Ly_solicitacao_serv entidade) {
        if(!existeEP("a_APoI_LY_SOLICITACAO_SERV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The marker count (1 + 17 = 18) must match the procedure's parameter list, as in
        // executePrI.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SOLICITACAO_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Values are bound exactly as in executePrI, so a null key or date reaches the
            // procedure as SQL NULL.
            stmt.setBigDecimal(2, entidade.getSolicitacao()!=null ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setString( 3, entidade.getAluno() );
            stmt.setTimestamp(4, entidade.getData()!=null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString( 5, entidade.getObs() );
            stmt.setBigDecimal(6, entidade.getAtendimento()!=null ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func()!=null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString( 8, entidade.getUsuario() );
            stmt.setString( 9, entidade.getFl_field_01() );
            stmt.setString( 10, entidade.getFl_field_02() );
            stmt.setString( 11, entidade.getFl_field_03() );
            stmt.setString( 12, entidade.getFl_field_04() );
            stmt.setString( 13, entidade.getFl_field_05() );
            stmt.setString( 14, entidade.getFl_field_06() );
            stmt.setString( 15, entidade.getFl_field_07() );
            stmt.setString( 16, entidade.getFl_field_08() );
            stmt.setString( 17, entidade.getFl_field_09() );
            stmt.setString( 18, entidade.getFl_field_10() );
            // Only the error slot is an output. The column slots are plain inputs and nothing is
            // read back from them.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // Slot 1 is the only value returned to the caller. It may be null if the procedure
            // does not set it.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Same translation as the other hooks: any SQLException becomes a
            // TechneApplicationException carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * The parameters are declared new-then-old, but the procedure receives the old row first.
     * Slots 2 to 18 hold entidadeVelha and slots 19 to 35 hold entidadeNova, giving 1 + 17 + 17 =
     * 35 markers. Only the new half is read back into entidadeNova.
     */
    @Override
    protected String executePrU(Ly_solicitacao_serv entidadeNova, Ly_solicitacao_serv entidadeVelha) {
        // When the procedure is absent, neither entity is touched and null is returned.
        if(!existeEP("a_APrU_LY_SOLICITACAO_SERV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The count of 35 placeholders must stay equal to 1 plus twice the column count.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SOLICITACAO_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old values are inputs only. They let the procedure compare before and after, but
            // are never written back.
            stmt.setBigDecimal(2, entidadeVelha.getSolicitacao()!=null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
            stmt.setString( 3, entidadeVelha.getAluno() );
            stmt.setTimestamp(4, entidadeVelha.getData()!=null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString( 5, entidadeVelha.getObs() );
            stmt.setBigDecimal(6, entidadeVelha.getAtendimento()!=null ? new BigDecimal(entidadeVelha.getAtendimento()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_func()!=null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setString( 8, entidadeVelha.getUsuario() );
            stmt.setString( 9, entidadeVelha.getFl_field_01() );
            stmt.setString( 10, entidadeVelha.getFl_field_02() );
            stmt.setString( 11, entidadeVelha.getFl_field_03() );
            stmt.setString( 12, entidadeVelha.getFl_field_04() );
            stmt.setString( 13, entidadeVelha.getFl_field_05() );
            stmt.setString( 14, entidadeVelha.getFl_field_06() );
            stmt.setString( 15, entidadeVelha.getFl_field_07() );
            stmt.setString( 16, entidadeVelha.getFl_field_08() );
            stmt.setString( 17, entidadeVelha.getFl_field_09() );
            stmt.setString( 18, entidadeVelha.getFl_field_10() );
            // Slot 19 starts the new row, in the same column order as slot 2 starts the old one.
            // Slot n for an old column matches slot n + 17 for its new value.
            stmt.setBigDecimal(19, entidadeNova.getSolicitacao()!=null ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
            stmt.setString( 20, entidadeNova.getAluno() );
            stmt.setTimestamp(21, entidadeNova.getData()!=null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString( 22, entidadeNova.getObs() );
            stmt.setBigDecimal(23, entidadeNova.getAtendimento()!=null ? new BigDecimal(entidadeNova.getAtendimento()) : null);
            stmt.setBigDecimal(24, entidadeNova.getNum_func()!=null ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setString( 25, entidadeNova.getUsuario() );
            stmt.setString( 26, entidadeNova.getFl_field_01() );
            stmt.setString( 27, entidadeNova.getFl_field_02() );
            stmt.setString( 28, entidadeNova.getFl_field_03() );
            stmt.setString( 29, entidadeNova.getFl_field_04() );
            stmt.setString( 30, entidadeNova.getFl_field_05() );
            stmt.setString( 31, entidadeNova.getFl_field_06() );
            stmt.setString( 32, entidadeNova.getFl_field_07() );
            stmt.setString( 33, entidadeNova.getFl_field_08() );
            stmt.setString( 34, entidadeNova.getFl_field_09() );
            stmt.setString( 35, entidadeNova.getFl_field_10() );
            // Registering slot 1 and slots 19 to 35 as outputs makes only the new row changeable
            // by the procedure. Slots 2 to 18 stay input-only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.TIMESTAMP);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.NUMERIC);
            stmt.registerOutParameter(24, Types.NUMERIC);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.execute();
            // The error text is read before the new values are copied back. Both are read after a
            // single execute.
            erro = stmt.getString(1);
            // As in executePrI, getLong turns SQL NULL into 0 for entidadeNova's solicitacao;
            // atendimento and num_func keep null when the procedure clears them.
            entidadeNova.setSolicitacao((Long) stmt.getLong(19));
            // Each new-row field is overwritten from its output slot, including fields the
            // procedure left alone.
            entidadeNova.setAluno(stmt.getString(20));
            // The same java.sql.Timestamp note as in executePrI applies: entidadeNova's date is a
            // Timestamp instance from here on, and may be null.
            entidadeNova.setData((java.util.Date) stmt.getTimestamp(21));
            entidadeNova.setObs(stmt.getString(22));
            // getObject is tested before getLong so that a cleared atendimento or num_func stays
            // null instead of becoming 0.
            entidadeNova.setAtendimento(stmt.getObject(23) == null ? null : (Long) stmt.getLong(23));
            entidadeNova.setNum_func(stmt.getObject(24) == null ? null : (Long) stmt.getLong(24));
            entidadeNova.setUsuario(stmt.getString(25));
            entidadeNova.setFl_field_01(stmt.getString(26));
            entidadeNova.setFl_field_02(stmt.getString(27));
            entidadeNova.setFl_field_03(stmt.getString(28));
            entidadeNova.setFl_field_04(stmt.getString(29));
            entidadeNova.setFl_field_05(stmt.getString(30));
            entidadeNova.setFl_field_06(stmt.getString(31));
            entidadeNova.setFl_field_07(stmt.getString(32));
            entidadeNova.setFl_field_08(stmt.getString(33));
            entidadeNova.setFl_field_09(stmt.getString(34));
            entidadeNova.setFl_field_10(stmt.getString(35));
            // The caller receives only the slot 1 text. Changes to entidadeNova are seen through
            // the object it passed in.
            return erro;
        } catch (SQLException e) {
            // Any database failure surfaces as TechneApplicationException with the driver's
            // message, whatever the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the same old and new values as executePrU, in the same 35-slot layout, to
     * a_APoU_LY_SOLICITACAO_SERV. Only slot 1 is an output, so neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_solicitacao_serv entidadeNova, Ly_solicitacao_serv entidadeVelha) {
        if(!existeEP("a_APoU_LY_SOLICITACAO_SERV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SOLICITACAO_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Slots 2 to 18 again carry entidadeVelha, so the old-first order must match the
            // procedure's signature.
            stmt.setBigDecimal(2, entidadeVelha.getSolicitacao()!=null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
            stmt.setString( 3, entidadeVelha.getAluno() );
            stmt.setTimestamp(4, entidadeVelha.getData()!=null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString( 5, entidadeVelha.getObs() );
            stmt.setBigDecimal(6, entidadeVelha.getAtendimento()!=null ? new BigDecimal(entidadeVelha.getAtendimento()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_func()!=null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setString( 8, entidadeVelha.getUsuario() );
            stmt.setString( 9, entidadeVelha.getFl_field_01() );
            stmt.setString( 10, entidadeVelha.getFl_field_02() );
            stmt.setString( 11, entidadeVelha.getFl_field_03() );
            stmt.setString( 12, entidadeVelha.getFl_field_04() );
            stmt.setString( 13, entidadeVelha.getFl_field_05() );
            stmt.setString( 14, entidadeVelha.getFl_field_06() );
            stmt.setString( 15, entidadeVelha.getFl_field_07() );
            stmt.setString( 16, entidadeVelha.getFl_field_08() );
            stmt.setString( 17, entidadeVelha.getFl_field_09() );
            stmt.setString( 18, entidadeVelha.getFl_field_10() );
            // Slots 19 to 35 carry entidadeNova in the same column order as the old row.
            stmt.setBigDecimal(19, entidadeNova.getSolicitacao()!=null ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
            stmt.setString( 20, entidadeNova.getAluno() );
            stmt.setTimestamp(21, entidadeNova.getData()!=null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString( 22, entidadeNova.getObs() );
            stmt.setBigDecimal(23, entidadeNova.getAtendimento()!=null ? new BigDecimal(entidadeNova.getAtendimento()) : null);
            stmt.setBigDecimal(24, entidadeNova.getNum_func()!=null ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setString( 25, entidadeNova.getUsuario() );
            stmt.setString( 26, entidadeNova.getFl_field_01() );
            stmt.setString( 27, entidadeNova.getFl_field_02() );
            stmt.setString( 28, entidadeNova.getFl_field_03() );
            stmt.setString( 29, entidadeNova.getFl_field_04() );
            stmt.setString( 30, entidadeNova.getFl_field_05() );
            stmt.setString( 31, entidadeNova.getFl_field_06() );
            stmt.setString( 32, entidadeNova.getFl_field_07() );
            stmt.setString( 33, entidadeNova.getFl_field_08() );
            stmt.setString( 34, entidadeNova.getFl_field_09() );
            stmt.setString( 35, entidadeNova.getFl_field_10() );
            // Only the error slot is registered. Output values the procedure might assign to the
            // column slots are never requested.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The result is whatever the procedure left in slot 1, possibly null.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Both branches convert the SQLException the same way. Callers cannot tell error codes
            // apart from this exception.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrD_LY_SOLICITACAO_SERV with the row about to be removed and, like executePrI,
     * copies every output column back into entidade. The procedure can therefore change the values
     * that later hooks see.
     */
    @Override
    protected String executePrD(Ly_solicitacao_serv entidade) {
        // Without the procedure, the method returns null and entidade keeps its values.
        if(!existeEP("a_APrD_LY_SOLICITACAO_SERV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SOLICITACAO_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // validarNull requires this key for removal when validarCampos runs with it, but this
            // method converts a null key to SQL NULL without objecting.
            stmt.setBigDecimal(2, entidade.getSolicitacao()!=null ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setString( 3, entidade.getAluno() );
            stmt.setTimestamp(4, entidade.getData()!=null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString( 5, entidade.getObs() );
            stmt.setBigDecimal(6, entidade.getAtendimento()!=null ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func()!=null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString( 8, entidade.getUsuario() );
            stmt.setString( 9, entidade.getFl_field_01() );
            stmt.setString( 10, entidade.getFl_field_02() );
            stmt.setString( 11, entidade.getFl_field_03() );
            stmt.setString( 12, entidade.getFl_field_04() );
            stmt.setString( 13, entidade.getFl_field_05() );
            stmt.setString( 14, entidade.getFl_field_06() );
            stmt.setString( 15, entidade.getFl_field_07() );
            stmt.setString( 16, entidade.getFl_field_08() );
            stmt.setString( 17, entidade.getFl_field_09() );
            stmt.setString( 18, entidade.getFl_field_10() );
            // All 18 slots are registered as outputs, so every column may be rewritten by the
            // procedure.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.execute();
            // erro is read first, then each column is copied back in slot order.
            erro = stmt.getString(1);
            // getLong maps SQL NULL to 0 here too, so a null key on entidade becomes 0 after the
            // hook; atendimento and num_func keep null.
            entidade.setSolicitacao((Long) stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            // A SQL NULL date arrives as null, and a non-null one as a java.sql.Timestamp held as
            // the entity's Date.
            entidade.setData((java.util.Date) stmt.getTimestamp(4));
            entidade.setObs(stmt.getString(5));
            // Same null handling as the insert hook: getObject decides null, and only then is
            // getLong used.
            entidade.setAtendimento(stmt.getObject(6) == null ? null : (Long) stmt.getLong(6));
            entidade.setNum_func(stmt.getObject(7) == null ? null : (Long) stmt.getLong(7));
            entidade.setUsuario(stmt.getString(8));
            entidade.setFl_field_01(stmt.getString(9));
            entidade.setFl_field_02(stmt.getString(10));
            entidade.setFl_field_03(stmt.getString(11));
            entidade.setFl_field_04(stmt.getString(12));
            entidade.setFl_field_05(stmt.getString(13));
            entidade.setFl_field_06(stmt.getString(14));
            entidade.setFl_field_07(stmt.getString(15));
            entidade.setFl_field_08(stmt.getString(16));
            entidade.setFl_field_09(stmt.getString(17));
            entidade.setFl_field_10(stmt.getString(18));
            // Returns the slot 1 text. The rewritten entity is visible to the caller through the
            // same object.
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoD_LY_SOLICITACAO_SERV with the removed row's 17 columns. Only slot 1 is an
     * output, so entidade is read but never changed.
     */
    @Override
    protected String executePoD(Ly_solicitacao_serv entidade) {
        // A missing procedure makes this a no-op that returns null.
        if(!existeEP("a_APoD_LY_SOLICITACAO_SERV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SOLICITACAO_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is sent as null and later read as the result, as in every hook.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getSolicitacao()!=null ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setString( 3, entidade.getAluno() );
            stmt.setTimestamp(4, entidade.getData()!=null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString( 5, entidade.getObs() );
            stmt.setBigDecimal(6, entidade.getAtendimento()!=null ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func()!=null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString( 8, entidade.getUsuario() );
            stmt.setString( 9, entidade.getFl_field_01() );
            stmt.setString( 10, entidade.getFl_field_02() );
            stmt.setString( 11, entidade.getFl_field_03() );
            stmt.setString( 12, entidade.getFl_field_04() );
            stmt.setString( 13, entidade.getFl_field_05() );
            stmt.setString( 14, entidade.getFl_field_06() );
            stmt.setString( 15, entidade.getFl_field_07() );
            stmt.setString( 16, entidade.getFl_field_08() );
            stmt.setString( 17, entidade.getFl_field_09() );
            stmt.setString( 18, entidade.getFl_field_10() );
            // No column slot is an output here, so values the procedure might produce for them are
            // ignored.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The value read from slot 1 is returned without any check.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // The error-code test does not change the outcome: the driver's message is always
            // rethrown as TechneApplicationException.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
