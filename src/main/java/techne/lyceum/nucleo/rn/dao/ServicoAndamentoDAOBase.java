/*
 * Validates and persists rows of the LY_ANDAMENTO table by extending ServicoDAO with Ly_andamento
 * as the entity. getDefinicaoColunas describes the 23 columns. validarCampos, validarPrimaryKey,
 * validarForeignKey and validarReferencias check an operation's old and new entities and throw
 * LyceumException with text chosen by getErrorMessage. Six execute methods call optional stored
 * procedures before and after insert, update and delete, and each is skipped when existeEP reports
 * its procedure absent. The before-procedures may rewrite the entity they receive, because their
 * in/out parameters are copied back into it after the call.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_andamento;

/**
 * Every column-dependent method below repeats the same column order, ANDAMENTO through
 * FL_FIELD_10. That order must be kept in step in getDefinicaoColunas, both validators and all six
 * procedure bindings whenever a column is added or removed.
 */
public abstract class ServicoAndamentoDAOBase extends ServicoDAO<Ly_andamento> {

    /**
     * Returns the table name as an upper-case literal. The stored procedure names below embed the
     * same name after prefixes such as a_APrI_.
     */
    public String getTabela() {
        return "LY_ANDAMENTO";
    }

    /**
     * Builds a fresh list on every call, so a caller can change it without affecting later calls.
     * Each entry is a DataMap with three keys: nomeColuna, tipoColuna (a domain type name such as
     * T_NUMERO) and tamanhoColuna (an Integer size). The entries follow the order used for stored
     * procedure parameters 2 through 24.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Elementos ANDAMENTO
        DataMap andamento = new DataMap();
        // ANDAMENTO is the field that validarNull treats as the identity. Its size of 10 matches
        // the 10-character limit that validarTamanhoCampos applies to its decimal text.
        andamento.put("nomeColuna", "ANDAMENTO");
        andamento.put("tipoColuna", "T_NUMERO");
        andamento.put("tamanhoColuna", 10);

        // Entries are appended in column order, so a column's list index equals its position,
        // starting with ANDAMENTO at 0.
        listaColunas.add(andamento);

        // Elementos SERVICO
        DataMap servico = new DataMap();
        // SERVICO is the only T_CODIGO column. Its size of 20 matches the String length limit in
        // validarTamanhoCampos.
        servico.put("nomeColuna", "SERVICO");
        servico.put("tipoColuna", "T_CODIGO");
        servico.put("tamanhoColuna", 20);

        listaColunas.add(servico);

        // Elementos PASSO
        DataMap passo = new DataMap();
        passo.put("nomeColuna", "PASSO");
        passo.put("tipoColuna", "T_NUMERO_PEQUENO");
        // PASSO uses the small numeric type with size 3, which validarTamanhoCampos enforces on
        // the number's text: 999 passes and 1000 fails.
        passo.put("tamanhoColuna", 3);

        listaColunas.add(passo);

        // Elementos SOLICITACAO
        DataMap solicitacao = new DataMap();
        solicitacao.put("nomeColuna", "SOLICITACAO");
        solicitacao.put("tipoColuna", "T_NUMERO");
        solicitacao.put("tamanhoColuna", 10);

        listaColunas.add(solicitacao);

        // Elementos ITEM_SOLICITACAO
        DataMap item_solicitacao = new DataMap();
        item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
        item_solicitacao.put("tipoColuna", "T_NUMERO");
        item_solicitacao.put("tamanhoColuna", 10);

        listaColunas.add(item_solicitacao);

        // Elementos COMENTARIO
        DataMap comentario = new DataMap();
        comentario.put("nomeColuna", "COMENTARIO");
        // COMENTARIO and FL_FIELD_01 to FL_FIELD_10 share the T_ALFAEXTRALARGE type and a
        // 2000-character limit, and validarTamanhoCampos checks each of them separately.
        comentario.put("tipoColuna", "T_ALFAEXTRALARGE");
        comentario.put("tamanhoColuna", 2000);

        listaColunas.add(comentario);

        // Elementos DATA
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "T_DATA");
        // DATA carries a size of 23 here, but validarTamanhoCampos has no check for it; only
        // validarNull looks at DATA, and only to require it.
        data.put("tamanhoColuna", 23);

        listaColunas.add(data);

        // Elementos STATUS
        DataMap status = new DataMap();
        status.put("nomeColuna", "STATUS");
        // STATUS, SETOR, USUARIO, PROXIMO_SETOR and PROXIMO_USUARIO are all T_ALFASMALL with size
        // 15. Of these, validarNull requires only SETOR.
        status.put("tipoColuna", "T_ALFASMALL");
        status.put("tamanhoColuna", 15);

        listaColunas.add(status);

        // Elementos SETOR
        DataMap setor = new DataMap();
        setor.put("nomeColuna", "SETOR");
        setor.put("tipoColuna", "T_ALFASMALL");
        setor.put("tamanhoColuna", 15);

        listaColunas.add(setor);

        // Elementos USUARIO
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "T_ALFASMALL");
        usuario.put("tamanhoColuna", 15);

        listaColunas.add(usuario);

        // Elementos PROXIMO_SETOR
        DataMap proximo_setor = new DataMap();
        proximo_setor.put("nomeColuna", "PROXIMO_SETOR");
        proximo_setor.put("tipoColuna", "T_ALFASMALL");
        proximo_setor.put("tamanhoColuna", 15);

        listaColunas.add(proximo_setor);

        // Elementos PROXIMO_USUARIO
        DataMap proximo_usuario = new DataMap();
        proximo_usuario.put("nomeColuna", "PROXIMO_USUARIO");
        proximo_usuario.put("tipoColuna", "T_ALFASMALL");
        proximo_usuario.put("tamanhoColuna", 15);

        listaColunas.add(proximo_usuario);

        // Elementos ATENDIMENTO
        DataMap atendimento = new DataMap();
        atendimento.put("nomeColuna", "ATENDIMENTO");
        // ATENDIMENTO is optional: validarNull does not require it, and
        // validarForeignKeyFkLyAndamAtendAndLyAtend skips its lookup when it is null.
        atendimento.put("tipoColuna", "T_NUMERO");
        atendimento.put("tamanhoColuna", 10);

        listaColunas.add(atendimento);

        // Elementos FL_FIELD_01
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_01);

        // Elementos FL_FIELD_02
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_02);

        // Elementos FL_FIELD_03
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_03);

        // Elementos FL_FIELD_04
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_04);

        // Elementos FL_FIELD_05
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_05);

        // Elementos FL_FIELD_06
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_06);

        // Elementos FL_FIELD_07
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_07);

        // Elementos FL_FIELD_08
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_08);

        // Elementos FL_FIELD_09
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_09);

        // Elementos FL_FIELD_10
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);

        listaColunas.add(fl_field_10);

        // The list holds 23 entries. It carries only name, type and size, with no key or
        // uniqueness information.
        return listaColunas;
    }

    /**
     * Resolves a message key in two stages. If MensagemLyceum.get returns something other than the
     * key, that text is used, so an external catalogue can override the wording; a result equal to
     * the key is treated as no entry, and the Portuguese default in the matching branch is
     * returned instead. chave must not be null, since the first equals call would throw
     * NullPointerException.
     */
    public String getErrorMessage(String chave) {
        // Keys ending in campo.<field>.nao.informado come from validarNull. Keys of the form
        // tamanho.campo.<field>.nao.permitido come from validarTamanhoCampos.
        if (chave.equals("lyceum.ly_andamento.cadastro.campo.andamento.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo andamento não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.andamento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo andamento não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.campo.servico.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo servico não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.servico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo servico não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.campo.passo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo passo não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.passo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo passo não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.campo.solicitacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo solicitacao não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo solicitacao não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.campo.item_solicitacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo item_solicitacao não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo item_solicitacao não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.comentario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo comentario não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.campo.data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo data não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.status.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo status não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.campo.setor.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo setor não informado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.setor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo setor não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo usuario não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.proximo_setor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo proximo_setor não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.proximo_usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo proximo_usuario não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.atendimento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo atendimento não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_01 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_02 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_03 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_04 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_05 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_06 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_07 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_08 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_09 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_10 não permitido.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.andamento.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Andamento não cadastrado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.andamento.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Andamento já cadastrado.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.andamento")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Inserção não permitida: não existe ItensSolicitServ associado a Andamento.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.andamento")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Alteração não permitida: não existe ItensSolicitServ associado a Andamento.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.insercao.nao.permitida.nao.existe.atendimento.associado.a.andamento")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Inserção não permitida: não existe Atendimento associado a Andamento.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.alteracao.nao.permitida.nao.existe.atendimento.associado.a.andamento")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Alteração não permitida: não existe Atendimento associado a Andamento.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.insercao.nao.permitida.nao.existe.fluxodeandamento.associado.a.andamento")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Inserção não permitida: não existe FluxoDeAndamento associado a Andamento.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.alteracao.nao.permitida.nao.existe.fluxodeandamento.associado.a.andamento")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Alteração não permitida: não existe FluxoDeAndamento associado a Andamento.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.remocao.nao.permitida.existe.andamento.associado.a.andamentoanexo")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Remoção não permitida: existe Andamento associado a AndamentoAnexo.";
        } else if (chave.equals("lyceum.ly_andamento.cadastro.alteracao.nao.permitida.existe.andamento.associado.a.andamentoanexo")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Alteração não permitida: existe Andamento associado a AndamentoAnexo.";
        }

        // An unknown key comes back unchanged, so a misspelled or newly added key still yields a
        // non-null message rather than an exception.
        return chave;
    }

    /*Null*/
    protected void validarNull(Ly_andamento entidade, boolean validaIdentity) {
        // validaIdentity gates only the ANDAMENTO check. validarCampos passes false for INSERCAO,
        // so a new row may arrive without its key, and passes true for REMOCAO and ALTERACAO. The
        // checks run in column order and the first failure throws, so each call reports only one
        // missing field.
        if (Validacoes.ehNullOuVazio(entidade.getAndamento()) && validaIdentity)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.andamento.nao.informado"));
        // SERVICO, PASSO, SOLICITACAO, ITEM_SOLICITACAO, DATA and SETOR are required in every
        // operation. What counts as empty for each type is decided by Validacoes.ehNullOuVazio.
        if (Validacoes.ehNullOuVazio(entidade.getServico()))
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.servico.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getPasso()))
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.passo.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getSolicitacao()))
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.solicitacao.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getItem_solicitacao()))
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.item_solicitacao.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getData()))
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.data.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getSetor()))
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.campo.setor.nao.informado"));
    }

    /*Tamanhos*/
    protected void validarTamanhoCampos(Ly_andamento entidade) {
        // Numeric fields are limited by the length of their decimal text, not by value. An
        // ANDAMENTO of 9999999999 gives 10 characters and passes, while 10000000000 gives 11 and
        // throws. A minus sign counts as a character, so -999999999 is the most negative value
        // that fits.
        if (entidade.getAndamento() != null && entidade.getAndamento().toString().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.andamento.nao.permitido"));
        // String fields are measured with String.length, which counts UTF-16 units, and SERVICO
        // may hold up to 20. A null value skips its check here, leaving the required-field rule to
        // validarNull.
        if (entidade.getServico() != null && entidade.getServico().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.servico.nao.permitido"));
        // PASSO allows three characters: 999 passes, 1000 fails, and -99 is the lowest negative
        // value accepted.
        if (entidade.getPasso() != null && entidade.getPasso().toString().length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.passo.nao.permitido"));
        if (entidade.getSolicitacao() != null && entidade.getSolicitacao().toString().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.solicitacao.nao.permitido"));
        if (entidade.getItem_solicitacao() != null && entidade.getItem_solicitacao().toString().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
        // COMENTARIO and the ten FL_FIELD columns allow up to 2000 characters each, matching
        // getDefinicaoColunas.
        if (entidade.getComentario() != null && entidade.getComentario().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.comentario.nao.permitido"));
        // STATUS, SETOR, USUARIO, PROXIMO_SETOR and PROXIMO_USUARIO allow 15 characters each, and
        // each is checked only when non-null.
        if (entidade.getStatus() != null && entidade.getStatus().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.status.nao.permitido"));
        if (entidade.getSetor() != null && entidade.getSetor().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.setor.nao.permitido"));
        if (entidade.getUsuario() != null && entidade.getUsuario().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.usuario.nao.permitido"));
        if (entidade.getProximo_setor() != null && entidade.getProximo_setor().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.proximo_setor.nao.permitido"));
        if (entidade.getProximo_usuario() != null && entidade.getProximo_usuario().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.proximo_usuario.nao.permitido"));
        // ATENDIMENTO uses the same 10-character decimal limit as ANDAMENTO and is checked only
        // when present.
        if (entidade.getAtendimento() != null && entidade.getAtendimento().toString().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.atendimento.nao.permitido"));
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }

    /*Campos*/
    @Override
    protected void validarCampos(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        // Chooses which entity to check by operation: an insert has only the new state, a removal
        // only the old state, and an update checks both. On each entity the null checks run before
        // the size checks, so a missing required field is reported ahead of an oversized one. Any
        // other operation value passes without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false); // não valida campos identity.
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // REMOCAO validates the row being deleted, including its ANDAMENTO. A removal request
            // whose entity lacks a key is therefore refused here with the andamento nao.informado
            // message.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On ALTERACAO the new state is checked first, so when both states are invalid the
            // message reflects the new one.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /*Primary Key*/
    @Override
    protected void validarPrimaryKey(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        // Only removal and update look at the primary key; INSERCAO passes with no check. For
        // removal, a null PK is refused outright, and a non-null one must exist according to
        // getRepositorio().existePK for Ly_andamento.class.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_andamento.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.andamento.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For updates, unlike removal, a null PK on the new entity skips the lookup. Otherwise
            // the new PK must already exist, so an update cannot target a key that is not stored.
            // Both branches use the nao.cadastrado message.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_andamento.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_andamento.cadastro.andamento.nao.cadastrado"));
            }
        }
    }

    /*ForeignKeys*/
    protected void validarForeignKeyFkLyAndamAndamentoLyItens(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        // Checks that the new entity's (SOLICITACAO, ITEM_SOLICITACAO) pair exists in
        // LY_ITENS_SOLICIT_SERV. REMOCAO is ignored, because deleting an andamento row does not
        // remove the item it points to.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Não valida se o(s) campo(s) é(são) opcional(ais) e estão vazio(s).
            if (entidadeNova.getSolicitacao() == null || entidadeNova.getItem_solicitacao() == null) {
                // If either component is null the whole check is skipped, so a half-filled pair is
                // never looked up.
                return;
            }
            // Se for alteração verificar se os valores dos campos para serem alterados são iguais aos valores antigos dos mesmos campos
            if (operacao == OperacaoDAO.ALTERACAO) {
                // On update, an unchanged pair skips the query. entidadeVelha is read only on this
                // path, so it must be non-null for ALTERACAO. Example: with solicitacao 10 and
                // item 2 on both sides, no query runs; changing the item to 3 triggers the lookup.
                if (entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao()) && entidadeNova.getItem_solicitacao().equals(entidadeVelha.getItem_solicitacao())) {
                    return;
                }
            }
            // The query yields a single constant row when any matching item exists, and its result
            // is read through existeRegistroSql. The values are bound as the named parameters
            // :solicitacao and :item_solicitacao rather than concatenated into the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_ITENS_SOLICIT_SERV" + 
" WHERE " + 
" LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao " + 
" AND " + 
" LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item_solicitacao ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("solicitacao", entidadeNova.getSolicitacao());
            params.put("item_solicitacao", entidadeNova.getItem_solicitacao());
            // The error key inserts the operation's lowercased toString. If the operation's
            // toString is ALTERACAO, the key becomes
            // lyceum.ly_andamento.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.andamento,
            // which getErrorMessage recognises.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_andamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itenssolicitserv.associado.a.andamento").toString()));
            }
        }
    }

    /**
     * Checks that a non-null ATENDIMENTO on the new entity exists in LY_ATENDIMENTO, for insert
     * and update only. A null value is accepted because the column is optional, and an update that
     * keeps the old value skips the query.
     */
    protected void validarForeignKeyFkLyAndamAtendAndLyAtend(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Não valida se o(s) campo(s) é(são) opcional(ais) e estão vazio(s).
            if (entidadeNova.getAtendimento() == null) {
                return;
            }
            // Se for alteração verificar se os valores dos campos para serem alterados são iguais aos valores antigos dos mesmos campos
            if (operacao == OperacaoDAO.ALTERACAO) {
                // equals compares values, so an old 42 and a new 42 count as unchanged. If the old
                // value is null, equals returns false and the new value is looked up.
                if (entidadeNova.getAtendimento().equals(entidadeVelha.getAtendimento())) {
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_ATENDIMENTO" + 
" WHERE " + 
" LY_ATENDIMENTO.ATENDIMENTO = :atendimento ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("atendimento", entidadeNova.getAtendimento());
            // Example: inserting with ATENDIMENTO 7 when LY_ATENDIMENTO has no row 7 throws with
            // the insercao form of the atendimento key, provided the operation's toString
            // lowercases to insercao.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_andamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.atendimento.associado.a.andamento").toString()));
            }
        }
    }

    /**
     * Checks the new (PASSO, SERVICO) pair against LY_FLUXO_DE_ANDAMENTO, so that the pair must
     * match an existing row there. The skip rules are the same as in the other foreign key checks:
     * a null component, or an unchanged pair on update, means no query runs.
     */
    protected void validarForeignKeyFkLyAndamFluxoAndLyFluxo(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Não valida se o(s) campo(s) é(são) opcional(ais) e estão vazio(s).
            if (entidadeNova.getPasso() == null || entidadeNova.getServico() == null) {
                return;
            }
            // Se for alteração verificar se os valores dos campos para serem alterados são iguais aos valores antigos dos mesmos campos
            if (operacao == OperacaoDAO.ALTERACAO) {
                // Both components must match their old values for the query to be skipped.
                // Changing only PASSO, for example from 1 to 2 with SERVICO unchanged, still runs
                // the lookup.
                if (entidadeNova.getPasso().equals(entidadeVelha.getPasso()) && entidadeNova.getServico().equals(entidadeVelha.getServico())) {
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_FLUXO_DE_ANDAMENTO" + 
" WHERE " + 
" LY_FLUXO_DE_ANDAMENTO.PASSO = :passo " + 
" AND " + 
" LY_FLUXO_DE_ANDAMENTO.SERVICO = :servico ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("passo", entidadeNova.getPasso());
            params.put("servico", entidadeNova.getServico());
            // A missing pair throws the fluxodeandamento key for the current operation.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_andamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.fluxodeandamento.associado.a.andamento").toString()));
            }
        }
    }

    /**
     * Runs the three foreign key checks in a fixed order: items, then atendimento, then flow. The
     * first failing check throws, so a caller sees at most one foreign key message per call.
     */
    @Override
    protected void validarForeignKey(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyAndamAndamentoLyItens(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAndamAtendAndLyAtend(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAndamFluxoAndLyFluxo(entidadeVelha, entidadeNova, operacao);
    }

    /*ReferenceKeys*/
    protected void validarReferenceFkAndamAnexoAndamento(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        // Only removal is checked: if any LY_ANDAMENTO_ANEXO row still references the old
        // ANDAMENTO, the delete is refused. Inserts and updates pass untouched, and entidadeNova
        // is never read.
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1 FROM LY_ANDAMENTO_ANEXO" + 
" WHERE " + 
" LY_ANDAMENTO_ANEXO.ANDAMENTO = :andamento ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The key comes from entidadeVelha, the row being removed. validarNull with
            // validaIdentity set to true is what rejects an empty ANDAMENTO for a removal.
            params.put("andamento", entidadeVelha.getAndamento());
            // The test is the opposite of the foreign key checks: here, finding a row is the
            // failure.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_andamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.andamento.associado.a.andamentoanexo").toString()));
            }
        }
    }

    /**
     * Only one referencing table is checked. Another child table would need its own method called
     * from here.
     */
    @Override
    protected void validarReferencias(Ly_andamento entidadeVelha, Ly_andamento entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkAndamAnexoAndamento(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Before-insert hook. It returns null without touching the database when existeEP finds no
     * a_APrI_LY_ANDAMENTO procedure. Otherwise it returns whatever the procedure writes into
     * parameter 1, which may itself be null.
     */
    @Override
    protected String executePrI(Ly_andamento entidade) {
        if (!existeEP("a_APrI_LY_ANDAMENTO")) {
            return null;
        }
        // The connection comes from the repository and is not closed here; only the
        // CallableStatement is closed by the try-with-resources. The call therefore runs on the
        // repository's connection, inside whatever transaction that connection has.
        Connection conn = getRepositorio().getConnection();
        // Starts as an empty string, but stmt.getString(1) replaces it after a successful call,
        // and a failed call throws; the empty value is therefore never returned.
        String erro = "";
        // There are 24 placeholders. Position 1 is the message output, and positions 2 to 24 carry
        // the 23 columns in getDefinicaoColunas order as in/out parameters, so the procedure can
        // hand back changed values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is sent as NULL and registered below as VARCHAR output, so it only
            // carries a message back.
            stmt.setString(1, null);
            // Numeric columns go in as BigDecimal and are bound as SQL NULL when absent, matching
            // the NUMERIC output types registered below.
            stmt.setBigDecimal(2, (entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null);
            stmt.setString(3, entidade.getServico());
            stmt.setBigDecimal(4, (entidade.getPasso() != null) ? new BigDecimal(entidade.getPasso()) : null);
            stmt.setBigDecimal(5, (entidade.getSolicitacao() != null) ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setBigDecimal(6, (entidade.getItem_solicitacao() != null) ? new BigDecimal(entidade.getItem_solicitacao()) : null);
            stmt.setString(7, entidade.getComentario());
            // The date goes in as a java.sql.Timestamp built from the millisecond value of
            // getData(). A null date is bound as SQL NULL.
            stmt.setTimestamp(8, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(9, entidade.getStatus());
            stmt.setString(10, entidade.getSetor());
            stmt.setString(11, entidade.getUsuario());
            stmt.setString(12, entidade.getProximo_setor());
            stmt.setString(13, entidade.getProximo_usuario());
            // ATENDIMENTO at position 14 is the last numeric column; positions 15 to 24 are the
            // ten FL_FIELD strings.
            stmt.setBigDecimal(14, (entidade.getAtendimento() != null) ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setString(15, entidade.getFl_field_01());
            stmt.setString(16, entidade.getFl_field_02());
            stmt.setString(17, entidade.getFl_field_03());
            stmt.setString(18, entidade.getFl_field_04());
            stmt.setString(19, entidade.getFl_field_05());
            stmt.setString(20, entidade.getFl_field_06());
            stmt.setString(21, entidade.getFl_field_07());
            stmt.setString(22, entidade.getFl_field_08());
            stmt.setString(23, entidade.getFl_field_09());
            stmt.setString(24, entidade.getFl_field_10());
            // Registering each parameter for output after its input value is set makes it an
            // in/out parameter. The JDBC type at each position mirrors the setter used for it
            // above.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // getString is called first because getLong returns 0 for SQL NULL. Checking the text
            // keeps a NULL output as a null Long: a NULL ANDAMENTO leaves andamento null, whereas
            // a returned 0 is stored as 0.
            entidade.setAndamento((stmt.getString(2) != null) ? stmt.getLong(2) : null);
            entidade.setServico(stmt.getString(3));
            // PASSO is read back with getShort, so the procedure's value must fit a Java short.
            entidade.setPasso((stmt.getString(4) != null) ? stmt.getShort(4) : null);
            entidade.setSolicitacao((stmt.getString(5) != null) ? stmt.getLong(5) : null);
            entidade.setItem_solicitacao((stmt.getString(6) != null) ? stmt.getLong(6) : null);
            entidade.setComentario(stmt.getString(7));
            // DATA comes back as a Timestamp, or null if the procedure returns NULL, and it
            // replaces the entity's previous date object.
            entidade.setData(stmt.getTimestamp(8));
            entidade.setStatus(stmt.getString(9));
            entidade.setSetor(stmt.getString(10));
            entidade.setUsuario(stmt.getString(11));
            entidade.setProximo_setor(stmt.getString(12));
            entidade.setProximo_usuario(stmt.getString(13));
            entidade.setAtendimento((stmt.getString(14) != null) ? stmt.getLong(14) : null);
            entidade.setFl_field_01(stmt.getString(15));
            entidade.setFl_field_02(stmt.getString(16));
            entidade.setFl_field_03(stmt.getString(17));
            entidade.setFl_field_04(stmt.getString(18));
            entidade.setFl_field_05(stmt.getString(19));
            entidade.setFl_field_06(stmt.getString(20));
            entidade.setFl_field_07(stmt.getString(21));
            entidade.setFl_field_08(stmt.getString(22));
            entidade.setFl_field_09(stmt.getString(23));
            entidade.setFl_field_10(stmt.getString(24));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * After-insert hook with the same 24-parameter binding as executePrI. Only parameter 1 is
     * registered for output, so any column changes the procedure makes are not copied back into
     * entidade. Returns null when a_APoI_LY_ANDAMENTO does not exist.
     */
    @Override
    protected String executePoI(Ly_andamento entidade) {
        if (!existeEP("a_APoI_LY_ANDAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Positions 2 to 24 are input only here. The binding repeats executePrI position for
        // position, so a column change has to be made in both methods.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null);
            stmt.setString(3, entidade.getServico());
            stmt.setBigDecimal(4, (entidade.getPasso() != null) ? new BigDecimal(entidade.getPasso()) : null);
            stmt.setBigDecimal(5, (entidade.getSolicitacao() != null) ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setBigDecimal(6, (entidade.getItem_solicitacao() != null) ? new BigDecimal(entidade.getItem_solicitacao()) : null);
            stmt.setString(7, entidade.getComentario());
            stmt.setTimestamp(8, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(9, entidade.getStatus());
            stmt.setString(10, entidade.getSetor());
            stmt.setString(11, entidade.getUsuario());
            stmt.setString(12, entidade.getProximo_setor());
            stmt.setString(13, entidade.getProximo_usuario());
            stmt.setBigDecimal(14, (entidade.getAtendimento() != null) ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setString(15, entidade.getFl_field_01());
            stmt.setString(16, entidade.getFl_field_02());
            stmt.setString(17, entidade.getFl_field_03());
            stmt.setString(18, entidade.getFl_field_04());
            stmt.setString(19, entidade.getFl_field_05());
            stmt.setString(20, entidade.getFl_field_06());
            stmt.setString(21, entidade.getFl_field_07());
            stmt.setString(22, entidade.getFl_field_08());
            stmt.setString(23, entidade.getFl_field_09());
            stmt.setString(24, entidade.getFl_field_10());
            // Only the message comes back; the entity stays as it was passed in.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Before-update hook. It takes the new entity first but binds the old one first. The 47
     * parameters are: position 1 for the message, 2 to 24 for the old values and 25 to 47 for the
     * new values, each block in getDefinicaoColunas order.
     */
    @Override
    protected String executePrU(Ly_andamento entidadeNova, Ly_andamento entidadeVelha) {
        if (!existeEP("a_APrU_LY_ANDAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old values at positions 2 to 24 are never registered for output, so the
            // procedure cannot change entidadeVelha through them.
            stmt.setBigDecimal(2, (entidadeVelha.getAndamento() != null) ? new BigDecimal(entidadeVelha.getAndamento()) : null);
            stmt.setString(3, entidadeVelha.getServico());
            stmt.setBigDecimal(4, (entidadeVelha.getPasso() != null) ? new BigDecimal(entidadeVelha.getPasso()) : null);
            stmt.setBigDecimal(5, (entidadeVelha.getSolicitacao() != null) ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
            stmt.setBigDecimal(6, (entidadeVelha.getItem_solicitacao() != null) ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null);
            stmt.setString(7, entidadeVelha.getComentario());
            stmt.setTimestamp(8, (entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(9, entidadeVelha.getStatus());
            stmt.setString(10, entidadeVelha.getSetor());
            stmt.setString(11, entidadeVelha.getUsuario());
            stmt.setString(12, entidadeVelha.getProximo_setor());
            stmt.setString(13, entidadeVelha.getProximo_usuario());
            stmt.setBigDecimal(14, (entidadeVelha.getAtendimento() != null) ? new BigDecimal(entidadeVelha.getAtendimento()) : null);
            stmt.setString(15, entidadeVelha.getFl_field_01());
            stmt.setString(16, entidadeVelha.getFl_field_02());
            stmt.setString(17, entidadeVelha.getFl_field_03());
            stmt.setString(18, entidadeVelha.getFl_field_04());
            stmt.setString(19, entidadeVelha.getFl_field_05());
            stmt.setString(20, entidadeVelha.getFl_field_06());
            stmt.setString(21, entidadeVelha.getFl_field_07());
            stmt.setString(22, entidadeVelha.getFl_field_08());
            stmt.setString(23, entidadeVelha.getFl_field_09());
            stmt.setString(24, entidadeVelha.getFl_field_10());
            // The new values start at 25, which is 2 plus 23 columns. A column at position k in
            // the old block sits at k + 23 here, so PASSO is 4 in the old block and 27 in the new
            // one.
            stmt.setBigDecimal(25, (entidadeNova.getAndamento() != null) ? new BigDecimal(entidadeNova.getAndamento()) : null);
            stmt.setString(26, entidadeNova.getServico());
            stmt.setBigDecimal(27, (entidadeNova.getPasso() != null) ? new BigDecimal(entidadeNova.getPasso()) : null);
            stmt.setBigDecimal(28, (entidadeNova.getSolicitacao() != null) ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
            stmt.setBigDecimal(29, (entidadeNova.getItem_solicitacao() != null) ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null);
            stmt.setString(30, entidadeNova.getComentario());
            stmt.setTimestamp(31, (entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(32, entidadeNova.getStatus());
            stmt.setString(33, entidadeNova.getSetor());
            stmt.setString(34, entidadeNova.getUsuario());
            stmt.setString(35, entidadeNova.getProximo_setor());
            stmt.setString(36, entidadeNova.getProximo_usuario());
            stmt.setBigDecimal(37, (entidadeNova.getAtendimento() != null) ? new BigDecimal(entidadeNova.getAtendimento()) : null);
            stmt.setString(38, entidadeNova.getFl_field_01());
            stmt.setString(39, entidadeNova.getFl_field_02());
            stmt.setString(40, entidadeNova.getFl_field_03());
            stmt.setString(41, entidadeNova.getFl_field_04());
            stmt.setString(42, entidadeNova.getFl_field_05());
            stmt.setString(43, entidadeNova.getFl_field_06());
            stmt.setString(44, entidadeNova.getFl_field_07());
            stmt.setString(45, entidadeNova.getFl_field_08());
            stmt.setString(46, entidadeNova.getFl_field_09());
            stmt.setString(47, entidadeNova.getFl_field_10());
            // Only the message and the new-value block, positions 25 to 47, are registered as
            // outputs, which makes those positions in/out.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.NUMERIC);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.NUMERIC);
            stmt.registerOutParameter(28, Types.NUMERIC);
            stmt.registerOutParameter(29, Types.NUMERIC);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.TIMESTAMP);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.NUMERIC);
            stmt.registerOutParameter(38, Types.VARCHAR);
            stmt.registerOutParameter(39, Types.VARCHAR);
            stmt.registerOutParameter(40, Types.VARCHAR);
            stmt.registerOutParameter(41, Types.VARCHAR);
            stmt.registerOutParameter(42, Types.VARCHAR);
            stmt.registerOutParameter(43, Types.VARCHAR);
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.VARCHAR);
            stmt.registerOutParameter(46, Types.VARCHAR);
            stmt.registerOutParameter(47, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Results are copied into entidadeNova only, with the same NULL-preserving getString
            // checks as executePrI. Position 27 is read with getShort because it holds PASSO.
            entidadeNova.setAndamento((stmt.getString(25) != null) ? stmt.getLong(25) : null);
            entidadeNova.setServico(stmt.getString(26));
            entidadeNova.setPasso((stmt.getString(27) != null) ? stmt.getShort(27) : null);
            entidadeNova.setSolicitacao((stmt.getString(28) != null) ? stmt.getLong(28) : null);
            entidadeNova.setItem_solicitacao((stmt.getString(29) != null) ? stmt.getLong(29) : null);
            entidadeNova.setComentario(stmt.getString(30));
            entidadeNova.setData(stmt.getTimestamp(31));
            entidadeNova.setStatus(stmt.getString(32));
            entidadeNova.setSetor(stmt.getString(33));
            entidadeNova.setUsuario(stmt.getString(34));
            entidadeNova.setProximo_setor(stmt.getString(35));
            entidadeNova.setProximo_usuario(stmt.getString(36));
            entidadeNova.setAtendimento((stmt.getString(37) != null) ? stmt.getLong(37) : null);
            entidadeNova.setFl_field_01(stmt.getString(38));
            entidadeNova.setFl_field_02(stmt.getString(39));
            entidadeNova.setFl_field_03(stmt.getString(40));
            entidadeNova.setFl_field_04(stmt.getString(41));
            entidadeNova.setFl_field_05(stmt.getString(42));
            entidadeNova.setFl_field_06(stmt.getString(43));
            entidadeNova.setFl_field_07(stmt.getString(44));
            entidadeNova.setFl_field_08(stmt.getString(45));
            entidadeNova.setFl_field_09(stmt.getString(46));
            entidadeNova.setFl_field_10(stmt.getString(47));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * After-update hook with the same 47-parameter binding as executePrU, but only the message is
     * read back, so neither entity is changed by the call. Returns null when a_APoU_LY_ANDAMENTO
     * does not exist.
     */
    @Override
    protected String executePoU(Ly_andamento entidadeNova, Ly_andamento entidadeVelha) {
        if (!existeEP("a_APoU_LY_ANDAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getAndamento() != null) ? new BigDecimal(entidadeVelha.getAndamento()) : null);
            stmt.setString(3, entidadeVelha.getServico());
            stmt.setBigDecimal(4, (entidadeVelha.getPasso() != null) ? new BigDecimal(entidadeVelha.getPasso()) : null);
            stmt.setBigDecimal(5, (entidadeVelha.getSolicitacao() != null) ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
            stmt.setBigDecimal(6, (entidadeVelha.getItem_solicitacao() != null) ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null);
            stmt.setString(7, entidadeVelha.getComentario());
            stmt.setTimestamp(8, (entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(9, entidadeVelha.getStatus());
            stmt.setString(10, entidadeVelha.getSetor());
            stmt.setString(11, entidadeVelha.getUsuario());
            stmt.setString(12, entidadeVelha.getProximo_setor());
            stmt.setString(13, entidadeVelha.getProximo_usuario());
            stmt.setBigDecimal(14, (entidadeVelha.getAtendimento() != null) ? new BigDecimal(entidadeVelha.getAtendimento()) : null);
            stmt.setString(15, entidadeVelha.getFl_field_01());
            stmt.setString(16, entidadeVelha.getFl_field_02());
            stmt.setString(17, entidadeVelha.getFl_field_03());
            stmt.setString(18, entidadeVelha.getFl_field_04());
            stmt.setString(19, entidadeVelha.getFl_field_05());
            stmt.setString(20, entidadeVelha.getFl_field_06());
            stmt.setString(21, entidadeVelha.getFl_field_07());
            stmt.setString(22, entidadeVelha.getFl_field_08());
            stmt.setString(23, entidadeVelha.getFl_field_09());
            stmt.setString(24, entidadeVelha.getFl_field_10());
            stmt.setBigDecimal(25, (entidadeNova.getAndamento() != null) ? new BigDecimal(entidadeNova.getAndamento()) : null);
            stmt.setString(26, entidadeNova.getServico());
            stmt.setBigDecimal(27, (entidadeNova.getPasso() != null) ? new BigDecimal(entidadeNova.getPasso()) : null);
            stmt.setBigDecimal(28, (entidadeNova.getSolicitacao() != null) ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
            stmt.setBigDecimal(29, (entidadeNova.getItem_solicitacao() != null) ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null);
            stmt.setString(30, entidadeNova.getComentario());
            stmt.setTimestamp(31, (entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(32, entidadeNova.getStatus());
            stmt.setString(33, entidadeNova.getSetor());
            stmt.setString(34, entidadeNova.getUsuario());
            stmt.setString(35, entidadeNova.getProximo_setor());
            stmt.setString(36, entidadeNova.getProximo_usuario());
            stmt.setBigDecimal(37, (entidadeNova.getAtendimento() != null) ? new BigDecimal(entidadeNova.getAtendimento()) : null);
            stmt.setString(38, entidadeNova.getFl_field_01());
            stmt.setString(39, entidadeNova.getFl_field_02());
            stmt.setString(40, entidadeNova.getFl_field_03());
            stmt.setString(41, entidadeNova.getFl_field_04());
            stmt.setString(42, entidadeNova.getFl_field_05());
            stmt.setString(43, entidadeNova.getFl_field_06());
            stmt.setString(44, entidadeNova.getFl_field_07());
            stmt.setString(45, entidadeNova.getFl_field_08());
            stmt.setString(46, entidadeNova.getFl_field_09());
            stmt.setString(47, entidadeNova.getFl_field_10());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Before-delete hook that mirrors executePrI: one entity, 24 parameters, with positions 2 to
     * 24 in/out and copied back into entidade afterwards. The procedure can therefore alter the
     * entity the caller holds.
     */
    @Override
    protected String executePrD(Ly_andamento entidade) {
        if (!existeEP("a_APrD_LY_ANDAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null);
            stmt.setString(3, entidade.getServico());
            stmt.setBigDecimal(4, (entidade.getPasso() != null) ? new BigDecimal(entidade.getPasso()) : null);
            stmt.setBigDecimal(5, (entidade.getSolicitacao() != null) ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setBigDecimal(6, (entidade.getItem_solicitacao() != null) ? new BigDecimal(entidade.getItem_solicitacao()) : null);
            stmt.setString(7, entidade.getComentario());
            stmt.setTimestamp(8, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(9, entidade.getStatus());
            stmt.setString(10, entidade.getSetor());
            stmt.setString(11, entidade.getUsuario());
            stmt.setString(12, entidade.getProximo_setor());
            stmt.setString(13, entidade.getProximo_usuario());
            stmt.setBigDecimal(14, (entidade.getAtendimento() != null) ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setString(15, entidade.getFl_field_01());
            stmt.setString(16, entidade.getFl_field_02());
            stmt.setString(17, entidade.getFl_field_03());
            stmt.setString(18, entidade.getFl_field_04());
            stmt.setString(19, entidade.getFl_field_05());
            stmt.setString(20, entidade.getFl_field_06());
            stmt.setString(21, entidade.getFl_field_07());
            stmt.setString(22, entidade.getFl_field_08());
            stmt.setString(23, entidade.getFl_field_09());
            stmt.setString(24, entidade.getFl_field_10());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, getString guards each numeric read so that NULL stays null instead
            // of becoming 0.
            entidade.setAndamento((stmt.getString(2) != null) ? stmt.getLong(2) : null);
            entidade.setServico(stmt.getString(3));
            entidade.setPasso((stmt.getString(4) != null) ? stmt.getShort(4) : null);
            entidade.setSolicitacao((stmt.getString(5) != null) ? stmt.getLong(5) : null);
            entidade.setItem_solicitacao((stmt.getString(6) != null) ? stmt.getLong(6) : null);
            entidade.setComentario(stmt.getString(7));
            entidade.setData(stmt.getTimestamp(8));
            entidade.setStatus(stmt.getString(9));
            entidade.setSetor(stmt.getString(10));
            entidade.setUsuario(stmt.getString(11));
            entidade.setProximo_setor(stmt.getString(12));
            entidade.setProximo_usuario(stmt.getString(13));
            entidade.setAtendimento((stmt.getString(14) != null) ? stmt.getLong(14) : null);
            entidade.setFl_field_01(stmt.getString(15));
            entidade.setFl_field_02(stmt.getString(16));
            entidade.setFl_field_03(stmt.getString(17));
            entidade.setFl_field_04(stmt.getString(18));
            entidade.setFl_field_05(stmt.getString(19));
            entidade.setFl_field_06(stmt.getString(20));
            entidade.setFl_field_07(stmt.getString(21));
            entidade.setFl_field_08(stmt.getString(22));
            entidade.setFl_field_09(stmt.getString(23));
            entidade.setFl_field_10(stmt.getString(24));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * After-delete hook with the same binding as executePrD. Only parameter 1 is an output, and
     * entidade is not updated.
     */
    @Override
    protected String executePoD(Ly_andamento entidade) {
        if (!existeEP("a_APoD_LY_ANDAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null);
            stmt.setString(3, entidade.getServico());
            stmt.setBigDecimal(4, (entidade.getPasso() != null) ? new BigDecimal(entidade.getPasso()) : null);
            stmt.setBigDecimal(5, (entidade.getSolicitacao() != null) ? new BigDecimal(entidade.getSolicitacao()) : null);
            stmt.setBigDecimal(6, (entidade.getItem_solicitacao() != null) ? new BigDecimal(entidade.getItem_solicitacao()) : null);
            stmt.setString(7, entidade.getComentario());
            stmt.setTimestamp(8, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(9, entidade.getStatus());
            stmt.setString(10, entidade.getSetor());
            stmt.setString(11, entidade.getUsuario());
            stmt.setString(12, entidade.getProximo_setor());
            stmt.setString(13, entidade.getProximo_usuario());
            stmt.setBigDecimal(14, (entidade.getAtendimento() != null) ? new BigDecimal(entidade.getAtendimento()) : null);
            stmt.setString(15, entidade.getFl_field_01());
            stmt.setString(16, entidade.getFl_field_02());
            stmt.setString(17, entidade.getFl_field_03());
            stmt.setString(18, entidade.getFl_field_04());
            stmt.setString(19, entidade.getFl_field_05());
            stmt.setString(20, entidade.getFl_field_06());
            stmt.setString(21, entidade.getFl_field_07());
            stmt.setString(22, entidade.getFl_field_08());
            stmt.setString(23, entidade.getFl_field_09());
            stmt.setString(24, entidade.getFl_field_10());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
        // Returns the procedure's message from parameter 1, which may be null. Null is also
        // returned when the procedure does not exist, so the two cases cannot be told apart from
        // the return value alone.
        return erro;
    }

}
