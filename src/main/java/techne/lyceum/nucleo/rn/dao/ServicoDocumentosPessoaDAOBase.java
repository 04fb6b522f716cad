/*
 * Validates Ly_documentos_pessoa entities and passes them to optional database procedures for the
 * LY_DOCUMENTOS_PESSOA table, by filling in hooks of ServicoDAO. validarCampos, validarPrimaryKey
 * and validarForeignKey reject a bad entity by throwing LyceumException, with text resolved
 * through getErrorMessage. Six execute methods each call an optional procedure named after the
 * table. Each returns the error text the procedure writes into parameter 1, or null when that
 * procedure does not exist. executePrI, executePrU and executePrD also copy the procedure's output
 * values back into an entity, so those procedures can rewrite the fields the caller holds.
 */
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
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;

/**
 * Abstract base bound to Ly_documentos_pessoa with no fields of its own. Every method works only
 * from its arguments, the repository returned by getRepositorio, the existeEP check and the
 * MensagemLyceum catalog. Calls share no state between them beyond what the entities carry.
 */
public abstract class ServicoDocumentosPessoaDAOBase extends ServicoDAO<Ly_documentos_pessoa> {

    /**
     * Returns the physical table name as a fixed upper-case literal; the procedure names used by
     * the execute methods embed the same name.
     */
    public String getTabela() {
        return "LY_DOCUMENTOS_PESSOA";
    }

    /**
     * Builds a new list on every call that describes the 22 table columns, each as a DataMap
     * holding nomeColuna, tipoColuna and tamanhoColuna. The list order is the same as parameters 2
     * to 23 of the single-entity procedure calls below. The text sizes equal the limits enforced
     * in validarTamanhoCampos, so adding, removing or resizing a column means changing all three
     * places together.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Entries are appended in table column order, and callers receive them in that order.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        //Numero(10)
        DataMap id = new DataMap();
        // ID is declared as a ten-digit number; validarTamanhoCampos rejects an id whose decimal
        // text is longer than 10 characters.
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO");
        id.put("tamanhoColuna", 10);
        listaColunas.add(id);
        
        //Numero(10)
        DataMap id_documento_processo = new DataMap();
        // The process reference column; validarNull requires it, and
        // validarForeignKeyLyDocumentosPessoaDocumentoEventoFk checks it against
        // LY_DOCUMENTO_PROCESSO.ID.
        id_documento_processo.put("nomeColuna", "ID_DOCUMENTO_PROCESSO");
        id_documento_processo.put("tipoColuna", "T_NUMERO");
        id_documento_processo.put("tamanhoColuna", 10);
        listaColunas.add(id_documento_processo);
        
        //Numero(10)
        DataMap pessoa = new DataMap();
        // The person reference column; validarNull requires it, and
        // validarForeignKeyLyDocumentosPessoaPessoaFk checks it against LY_PESSOA.PESSOA.
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);
        
        //Alfanumérico Normal(100)
        DataMap status = new DataMap();
        // STATUS is the only text column that validarNull requires; its 100-character size is
        // repeated as the limit in validarTamanhoCampos.
        status.put("nomeColuna", "STATUS");
        status.put("tipoColuna", "T_ALFALARGE");
        status.put("tamanhoColuna", 100);
        listaColunas.add(status);
        
        //Data
        DataMap dt_limite_entrega = new DataMap();
        // Both date columns carry a size of 23, and validarTamanhoCampos applies no length check
        // to either of them.
        dt_limite_entrega.put("nomeColuna", "DT_LIMITE_ENTREGA");
        dt_limite_entrega.put("tipoColuna", "T_DATA");
        dt_limite_entrega.put("tamanhoColuna", 23);
        listaColunas.add(dt_limite_entrega);
        
        //Data
        DataMap dt_entrega = new DataMap();
        dt_entrega.put("nomeColuna", "DT_ENTREGA");
        dt_entrega.put("tipoColuna", "T_DATA");
        dt_entrega.put("tamanhoColuna", 23);
        listaColunas.add(dt_entrega);
        
        //Inteiro(10)
        DataMap quantidade_entregue = new DataMap();
        quantidade_entregue.put("nomeColuna", "QUANTIDADE_ENTREGUE");
        // Unlike the other columns, this type is given as the literal int rather than a T_
        // constant. The value is sent to the procedures as a BigDecimal and registered and read
        // back as INTEGER.
        quantidade_entregue.put("tipoColuna", "int");
        quantidade_entregue.put("tamanhoColuna", 10);
        listaColunas.add(quantidade_entregue);
        
        //Alfanumérico Normal(100)
        DataMap local_fisico = new DataMap();
        // LOCAL_FISICO and COMENTARIO are optional text columns; validarTamanhoCampos caps them at
        // 100 and 255 characters.
        local_fisico.put("nomeColuna", "LOCAL_FISICO");
        local_fisico.put("tipoColuna", "T_ALFALARGE");
        local_fisico.put("tamanhoColuna", 100);
        listaColunas.add(local_fisico);
        
        //Alfanumérico Enorme(255)
        DataMap comentario = new DataMap();
        comentario.put("nomeColuna", "COMENTARIO");
        comentario.put("tipoColuna", "T_ALFA_HUGE");
        comentario.put("tamanhoColuna", 255);
        listaColunas.add(comentario);
        
        //Imagem
        DataMap imagem_documento = new DataMap();
        imagem_documento.put("nomeColuna", "IMAGEM_DOCUMENTO");
        imagem_documento.put("tipoColuna", "T_IMAGEM");
        // The image column's size is Integer.MAX_VALUE, and validarTamanhoCampos never checks the
        // image's length.
        imagem_documento.put("tamanhoColuna", Integer.MAX_VALUE);
        listaColunas.add(imagem_documento);
        
        //Code(20)
        DataMap id_doc_ged = new DataMap();
        // ID_DOC_GED is optional text of at most 20 characters, enforced in validarTamanhoCampos.
        id_doc_ged.put("nomeColuna", "ID_DOC_GED");
        id_doc_ged.put("tipoColuna", "T_CODIGO");
        id_doc_ged.put("tamanhoColuna", 20);
        listaColunas.add(id_doc_ged);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_01 = new DataMap();
        // FL_FIELD_01 through FL_FIELD_10 share one shape: optional extra-large text of up to 2000
        // characters, each checked on its own in validarTamanhoCampos and passed as procedure
        // parameters 13 to 22.
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);
        
        //Alfanumerico Extra Largo(2000)
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);
        
        //Alfanumerico Pequeno(15)
        DataMap extensao = new DataMap();
        // EXTENSAO is the last column and therefore the last procedure parameter: 23 in the
        // single-entity calls and 45 in the update calls.
        extensao.put("nomeColuna", "EXTENSAO");
        extensao.put("tipoColuna", "T_ALFASMALL");
        extensao.put("tamanhoColuna", 15);
        listaColunas.add(extensao);

        // The caller receives 22 entries; nothing here caches the list, so changes a caller makes
        // to it do not affect later calls.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key it asks MensagemLyceum for a
     * translation. When the catalog hands back the key itself, which is taken to mean there is no
     * entry, the built-in Portuguese default is used instead. Any other key is returned unchanged
     * as its own text. A null key throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        String msg = "";
        // Keys are compared with equals one after another, so lookup cost grows with the position
        // of the key in this chain.
        if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.campo.id.nao.informado")) {
            // Example: if MensagemLyceum.get returns the same key string, the result is the
            // literal default; if it returns a translated sentence, that sentence is used. In the
            // second case the catalog is queried twice.
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Campo id não informado." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.id.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo id não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.campo.id_documento_processo.nao.informado")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Campo id_documento_processo não informado." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.id_documento_processo.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo id_documento_processo não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.campo.pessoa.nao.informado")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Campo pessoa não informado." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo pessoa não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.campo.status.nao.informado")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Campo status não informado." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.status.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo status não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.quantidade_entregue.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo quantidade_entregue não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.local_fisico.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo local_fisico não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.comentario.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo comentario não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.imagem_documento.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo imagem_documento não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.id_doc_ged.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo id_doc_ged não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_01 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_02 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_03 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_04 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_05 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_06 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_07 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_08 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_09 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo fl_field_10 não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.extensao.nao.permitido")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo extensao não permitido." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.documentospessoa.nao.cadastrado")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "DocumentosPessoa não cadastrado." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.documentospessoa.ja.cadastrado")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "DocumentosPessoa já cadastrado." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.insercao.nao.permitida.nao.existe.documentoprocesso.associado.a.documentospessoa")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Inserção não permitida: não existe DocumentoProcesso associado a DocumentosPessoa." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.alteracao.nao.permitida.nao.existe.documentoprocesso.associado.a.documentospessoa")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Alteração não permitida: não existe DocumentoProcesso associado a DocumentosPessoa." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.documentospessoa")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Inserção não permitida: não existe Pessoa associado a DocumentosPessoa." : MensagemLyceum.get(chave);
        } else if (chave.equals("lyceum.ly_documentos_pessoa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.documentospessoa")) {
            msg = (chave.equals(MensagemLyceum.get(chave))) ? "Alteração não permitida: não existe Pessoa associado a DocumentosPessoa." : MensagemLyceum.get(chave);
        } else {
            // Any key not listed above falls through and becomes its own message text, so the
            // caller still gets a string to show.
            msg = chave;
        }
        // msg has been assigned on every branch, so its empty initial value is never returned for
        // a non-null key.
        return msg;
            }

    /**
     * Throws on the first required field that is null or empty, checking in the order id,
     * id_documento_processo, pessoa, status, so each call reports only one problem. The id is
     * required only when validaIdentity is true. For insert, validarCampos passes false, so a new
     * entity may arrive without an id; executePrI reads an id back from parameter 2.
     */
    protected void validarNull(Ly_documentos_pessoa entidade, boolean validaIdentity) {
        // With validaIdentity false a missing id makes this condition false, so control moves
        // straight on to the id_documento_processo check instead of throwing.
        if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.campo.id.nao.informado"));
        } else if (Validacoes.ehNullOuVazio(entidade.getId_documento_processo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.campo.id_documento_processo.nao.informado"));
        } else if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.campo.pessoa.nao.informado"));
        } else if (Validacoes.ehNullOuVazio(entidade.getStatus())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.campo.status.nao.informado"));
        }
            }

    /**
     * Checks maximum lengths field by field and throws on the first one exceeded. Null fields are
     * skipped, so this method never rejects an absent value; validarNull handles those. Numeric
     * fields are measured by the length of their toString text: 1234567890 passes with 10
     * characters, 12345678901 fails with 11, and a minus sign counts as one character. Dates,
     * quantity and image are not measured here.
     */
    protected void validarTamanhoCampos(Ly_documentos_pessoa entidade) {
        // Example: id 9999999999 has 10 digits and passes; id 10000000000 has 11 digits and raises
        // the size message for id, and nothing after it is checked.
        if (entidade.getId() != null && (entidade.getId().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.id.nao.permitido"));
        } else if (entidade.getId_documento_processo() != null && (entidade.getId_documento_processo().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.id_documento_processo.nao.permitido"));
        } else if (entidade.getPessoa() != null && (entidade.getPessoa().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido"));
        } else if (entidade.getStatus() != null && (entidade.getStatus().length() > 100)) {
            // Text lengths are counted with String.length, that is in UTF-16 chars, against the
            // sizes declared in getDefinicaoColunas.
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.status.nao.permitido"));
        } else if (entidade.getLocal_fisico() != null && (entidade.getLocal_fisico().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.local_fisico.nao.permitido"));
        } else if (entidade.getComentario() != null && (entidade.getComentario().length() > 255)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.comentario.nao.permitido"));
        } else if (entidade.getId_doc_ged() != null && (entidade.getId_doc_ged().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.id_doc_ged.nao.permitido"));
        } else if (entidade.getFl_field_01() != null && (entidade.getFl_field_01().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        } else if (entidade.getFl_field_02() != null && (entidade.getFl_field_02().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        } else if (entidade.getFl_field_03() != null && (entidade.getFl_field_03().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        } else if (entidade.getFl_field_04() != null && (entidade.getFl_field_04().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        } else if (entidade.getFl_field_05() != null && (entidade.getFl_field_05().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        } else if (entidade.getFl_field_06() != null && (entidade.getFl_field_06().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        } else if (entidade.getFl_field_07() != null && (entidade.getFl_field_07().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        } else if (entidade.getFl_field_08() != null && (entidade.getFl_field_08().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        } else if (entidade.getFl_field_09() != null && (entidade.getFl_field_09().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        } else if (entidade.getFl_field_10() != null && (entidade.getFl_field_10().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        } else if (entidade.getExtensao() != null && (entidade.getExtensao().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.tamanho.campo.extensao.nao.permitido"));
        }
            }

    /**
     * Picks which snapshot to check by operation. Insert checks only the new entity without
     * requiring an id. Removal checks only the old entity with the id required. Update checks the
     * new entity and then the old one, both with the id required. Within each snapshot presence is
     * checked before size, so a missing status gives the not-informed message rather than a size
     * message. Any other operation value passes without checks.
     */
    @Override        
    protected void validarCampos(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update the new values are validated before the old ones, so when both are bad the
            // message concerns the new entity.
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
            }

    /**
     * Confirms through the repository that the record exists. Removal requires the old entity's PK
     * to be non-null and present. Update checks only when the new PK is non-null, so a null new PK
     * passes this method. Insert performs no check here. Both failures use the not-registered
     * message.
     */
    @Override
    protected void validarPrimaryKey(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first and short-circuits, so existePK is not called with a null
            // key; a null PK on removal throws directly.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_documentos_pessoa.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.documentospessoa.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Only the new entity's key is looked up on update; the old entity's key is not
            // consulted in this method.
            if(entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_pessoa.class)){
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro.documentospessoa.nao.cadastrado"));                
            }            
        }
            }

    /**
     * Checks that id_documento_processo points at an existing LY_DOCUMENTO_PROCESSO row, on insert
     * and update only. A null reference is not looked up here. Example: old 5 and new 5 on update
     * returns at once; old 5 and new 7 runs the query for 7 and throws if no row has ID 7. On
     * insert entidadeVelha is never read.
     */
    protected void validarForeignKeyLyDocumentosPessoaDocumentoEventoFk(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {
        if(operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO){         
            if(entidadeNova.getId_documento_processo()!=null){ 
                // On update, an unchanged reference needs no lookup
                if (operacao==OperacaoDAO.ALTERACAO && entidadeNova.getId_documento_processo().equals(entidadeVelha.getId_documento_processo())){
                    return;
                    }
                // The query selects a constant only to learn whether any matching row exists. The
                // value is passed in the params map under the name used in :id_documento_processo
                // rather than written into the SQL text.
                String query = " SELECT DISTINCT 1 FROM LY_DOCUMENTO_PROCESSO WHERE "
                        + " LY_DOCUMENTO_PROCESSO.ID = :id_documento_processo ";
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("id_documento_processo", entidadeNova.getId_documento_processo());
                // The message key is built from the operation, so INSERCAO and ALTERACAO yield the
                // insercao and alteracao keys listed in getErrorMessage when toString gives the
                // constant name in any case.
                if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
                    throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.documentoprocesso.associado.a.documentospessoa"));
                }            
            }
            }

    /**
     * Same pattern as the process check, applied to LY_PESSOA.PESSOA. It runs only on insert and
     * update and skips a null value. On update it also skips a value that equals the old one.
     * Otherwise it runs a lookup and throws the pessoa message when no row matches.
     */
    protected void validarForeignKeyLyDocumentosPessoaPessoaFk(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {
        if(operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO){         
            if(entidadeNova.getPessoa()!=null){ 
                // On update, an unchanged reference needs no lookup
                if (operacao==OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())){
                    return;
                    }
                // Existence is decided by any row whose PESSOA equals the bound value; DISTINCT 1
                // keeps the result to at most one row.
                String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE "
                        + " LY_PESSOA.PESSOA = :pessoa ";
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("pessoa", entidadeNova.getPessoa());
                // On failure the operation name again selects between the insercao and alteracao
                // variants of the pessoa key.
                if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
                    throw new LyceumException(getErrorMessage("lyceum.ly_documentos_pessoa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.documentospessoa"));
                }            
            }
            }

    /**
     * Runs the process reference check before the person check. Each throws on failure, so an
     * entity wrong in both reports only the process reference, and a failed first check means the
     * person lookup is not run.
     */
    @Override
    protected void validarForeignKey(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {
        this.validarForeignKeyLyDocumentosPessoaDocumentoEventoFk(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyLyDocumentosPessoaPessoaFk(entidadeVelha, entidadeNova, operacao);
            }

    /**
     * Runs a_APrI_LY_DOCUMENTOS_PESSOA if existeEP reports that it exists; otherwise returns null
     * without touching the entity. The call has 23 parameters: 1 is an output for error text, and
     * 2 to 23 carry the 22 columns in getDefinicaoColunas order, each registered as in and out.
     * After execution every output value is written back into the entity, and the text from
     * parameter 1 is returned.
     */
    @Override
    protected String executePrI(Ly_documentos_pessoa entidade) {
        if (!existeEP("a_APrI_LY_DOCUMENTOS_PESSOA")) {
            return null;
                }
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // The escape syntax call with 23 placeholders must match the procedure's parameter count;
        // adding a column means adding a placeholder, a setter, a registration and a read-back at
        // the same index.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCUMENTOS_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 starts as null and is registered below as VARCHAR output; its value
            // after the call is the method's result.
            stmt.setString(1, null);
            // Long keys are sent as BigDecimal built from longValue, matching the NUMERIC output
            // registration; a null key is sent as SQL NULL.
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setBigDecimal(3, (entidade.getId_documento_processo() != null) ? new BigDecimal(entidade.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(4, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getStatus());
            // Dates are passed as java.sql.Timestamp built from the same millisecond value as the
            // entity's date.
            stmt.setTimestamp(6, (entidade.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(7, (entidade.getDt_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null);
            // The quantity is sent as a BigDecimal built from intValue but is registered and read
            // back as INTEGER.
            stmt.setBigDecimal(8, (entidade.getQuantidade_entregue() != null) ? new BigDecimal(entidade.getQuantidade_entregue().intValue()) : null);
            stmt.setString(9, entidade.getLocal_fisico());
            stmt.setString(10, entidade.getComentario());
            // The image bytes are passed as given, null included, and come back through getBytes
            // after the call.
            stmt.setBytes(11, entidade.getImagem_documento());
            stmt.setString(12, entidade.getId_doc_ged());
            stmt.setString(13, entidade.getFl_field_01());
            stmt.setString(14, entidade.getFl_field_02());
            stmt.setString(15, entidade.getFl_field_03());
            stmt.setString(16, entidade.getFl_field_04());
            stmt.setString(17, entidade.getFl_field_05());
            stmt.setString(18, entidade.getFl_field_06());
            stmt.setString(19, entidade.getFl_field_07());
            stmt.setString(20, entidade.getFl_field_08());
            stmt.setString(21, entidade.getFl_field_09());
            stmt.setString(22, entidade.getFl_field_10());
            stmt.setString(23, entidade.getExtensao());
            // Every value parameter is also registered as an output, so the procedure may change
            // any of them; each registration uses the same index as its setter.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.INTEGER);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.LONGVARBINARY);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);

            // The procedure runs here; output values are read only after it returns, and a
            // database error jumps to the catch block before any field is overwritten.
            stmt.execute();

            // Whatever the procedure put in parameter 1 becomes the return value, null included.
            erro = stmt.getString(1);
            // The id and the quantity are checked with getObject first because getLong and getInt
            // return 0 for SQL NULL; this keeps a null id or quantity null on the entity.
            entidade.setId(stmt.getObject(2) == null ? null : stmt.getLong(2));
            entidade.setId_documento_processo(stmt.getLong(3));
            entidade.setPessoa(stmt.getLong(4));
            // Text, timestamp and byte outputs are copied as the driver returns them, so a field
            // the procedure cleared becomes null on the entity.
            entidade.setStatus(stmt.getString(5));
            entidade.setDt_limite_entrega(stmt.getTimestamp(6));
            entidade.setDt_entrega(stmt.getTimestamp(7));
            entidade.setQuantidade_entregue(stmt.getObject(8) == null ? null : stmt.getInt(8));
            entidade.setLocal_fisico(stmt.getString(9));
            entidade.setComentario(stmt.getString(10));
            entidade.setImagem_documento(stmt.getBytes(11));
            entidade.setId_doc_ged(stmt.getString(12));
            entidade.setFl_field_01(stmt.getString(13));
            entidade.setFl_field_02(stmt.getString(14));
            entidade.setFl_field_03(stmt.getString(15));
            entidade.setFl_field_04(stmt.getString(16));
            entidade.setFl_field_05(stmt.getString(17));
            entidade.setFl_field_06(stmt.getString(18));
            entidade.setFl_field_07(stmt.getString(19));
            entidade.setFl_field_08(stmt.getString(20));
            entidade.setFl_field_09(stmt.getString(21));
            entidade.setFl_field_10(stmt.getString(22));
            entidade.setExtensao(stmt.getString(23));

            // The entity has been updated in place by now; the caller gets back only the error
            // text.
            return erro;

        } catch (SQLException e) {
            // Both branches wrap the driver's message in TechneApplicationException, so callers
            // see the same exception type whatever the vendor error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs a_APoI_LY_DOCUMENTOS_PESSOA with the same 23-parameter layout as executePrI, but only
     * parameter 1 is registered as output. Nothing is copied back, so the entity is left as it
     * was. The result is the procedure's error text, or null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_documentos_pessoa entidade) {
        if (!existeEP("a_APoI_LY_DOCUMENTOS_PESSOA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Same placeholder count and order as the pre-insert call, so both procedures see one
        // identical argument list.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCUMENTOS_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setBigDecimal(3, (entidade.getId_documento_processo() != null) ? new BigDecimal(entidade.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(4, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getStatus());
            stmt.setTimestamp(6, (entidade.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(7, (entidade.getDt_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(8, (entidade.getQuantidade_entregue() != null) ? new BigDecimal(entidade.getQuantidade_entregue().intValue()) : null);
            stmt.setString(9, entidade.getLocal_fisico());
            stmt.setString(10, entidade.getComentario());
            stmt.setBytes(11, entidade.getImagem_documento());
            stmt.setString(12, entidade.getId_doc_ged());
            stmt.setString(13, entidade.getFl_field_01());
            stmt.setString(14, entidade.getFl_field_02());
            stmt.setString(15, entidade.getFl_field_03());
            stmt.setString(16, entidade.getFl_field_04());
            stmt.setString(17, entidade.getFl_field_05());
            stmt.setString(18, entidade.getFl_field_06());
            stmt.setString(19, entidade.getFl_field_07());
            stmt.setString(20, entidade.getFl_field_08());
            stmt.setString(21, entidade.getFl_field_09());
            stmt.setString(22, entidade.getFl_field_10());
            stmt.setString(23, entidade.getExtensao());
            // Only the error slot is an output here; parameters 2 to 23 are inputs only.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The error text is the only value read back after execution.
            erro = stmt.getString(1);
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
     * Runs a_APrU_LY_DOCUMENTOS_PESSOA with 45 parameters: 1 is the error output, 2 to 23 are the
     * old values as inputs, and 24 to 45 are the new values as in and out. After the call, outputs
     * 24 to 45 replace the fields of entidadeNova; entidadeVelha is never changed. The Java
     * arguments come as new then old, while the procedure's layout is old then new.
     */
    @Override
    protected String executePrU(Ly_documentos_pessoa entidadeNova, Ly_documentos_pessoa entidadeVelha) {
        if (!existeEP("a_APrU_LY_DOCUMENTOS_PESSOA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // Forty-five placeholders: one error slot plus two blocks of 22 columns. Each new-value
        // index is its old-value index plus 22; for example status is 5 for the old entity and 27
        // for the new one, and extensao is 23 and 45.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCUMENTOS_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Old values fill 2 to 23 in column order; none of these is registered as output, so
            // the procedure can only read them.
            stmt.setBigDecimal(2, (entidadeVelha.getId() != null) ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getId_documento_processo() != null) ? new BigDecimal(entidadeVelha.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getPessoa() != null) ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(5, entidadeVelha.getStatus());
            stmt.setTimestamp(6, (entidadeVelha.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(7, (entidadeVelha.getDt_entrega() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(8, (entidadeVelha.getQuantidade_entregue() != null) ? new BigDecimal(entidadeVelha.getQuantidade_entregue().intValue()) : null);
            stmt.setString(9, entidadeVelha.getLocal_fisico());
            stmt.setString(10, entidadeVelha.getComentario());
            stmt.setBytes(11, entidadeVelha.getImagem_documento());
            stmt.setString(12, entidadeVelha.getId_doc_ged());
            stmt.setString(13, entidadeVelha.getFl_field_01());
            stmt.setString(14, entidadeVelha.getFl_field_02());
            stmt.setString(15, entidadeVelha.getFl_field_03());
            stmt.setString(16, entidadeVelha.getFl_field_04());
            stmt.setString(17, entidadeVelha.getFl_field_05());
            stmt.setString(18, entidadeVelha.getFl_field_06());
            stmt.setString(19, entidadeVelha.getFl_field_07());
            stmt.setString(20, entidadeVelha.getFl_field_08());
            stmt.setString(21, entidadeVelha.getFl_field_09());
            stmt.setString(22, entidadeVelha.getFl_field_10());
            stmt.setString(23, entidadeVelha.getExtensao());
            // New values start at 24 and follow the same column order as the old-value block.
            stmt.setBigDecimal(24, (entidadeNova.getId() != null) ? new BigDecimal(entidadeNova.getId().longValue()) : null);
            stmt.setBigDecimal(25, (entidadeNova.getId_documento_processo() != null) ? new BigDecimal(entidadeNova.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(26, (entidadeNova.getPessoa() != null) ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(27, entidadeNova.getStatus());
            stmt.setTimestamp(28, (entidadeNova.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidadeNova.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(29, (entidadeNova.getDt_entrega() != null) ? new java.sql.Timestamp(entidadeNova.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(30, (entidadeNova.getQuantidade_entregue() != null) ? new BigDecimal(entidadeNova.getQuantidade_entregue().intValue()) : null);
            stmt.setString(31, entidadeNova.getLocal_fisico());
            stmt.setString(32, entidadeNova.getComentario());
            stmt.setBytes(33, entidadeNova.getImagem_documento());
            stmt.setString(34, entidadeNova.getId_doc_ged());
            stmt.setString(35, entidadeNova.getFl_field_01());
            stmt.setString(36, entidadeNova.getFl_field_02());
            stmt.setString(37, entidadeNova.getFl_field_03());
            stmt.setString(38, entidadeNova.getFl_field_04());
            stmt.setString(39, entidadeNova.getFl_field_05());
            stmt.setString(40, entidadeNova.getFl_field_06());
            stmt.setString(41, entidadeNova.getFl_field_07());
            stmt.setString(42, entidadeNova.getFl_field_08());
            stmt.setString(43, entidadeNova.getFl_field_09());
            stmt.setString(44, entidadeNova.getFl_field_10());
            stmt.setString(45, entidadeNova.getExtensao());
            // Outputs are registered only for the error slot and for the new-value block from 24
            // to 45.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.NUMERIC);
            stmt.registerOutParameter(25, Types.NUMERIC);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.TIMESTAMP);
            stmt.registerOutParameter(29, Types.TIMESTAMP);
            stmt.registerOutParameter(30, Types.INTEGER);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.LONGVARBINARY);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.registerOutParameter(38, Types.VARCHAR);
            stmt.registerOutParameter(39, Types.VARCHAR);
            stmt.registerOutParameter(40, Types.VARCHAR);
            stmt.registerOutParameter(41, Types.VARCHAR);
            stmt.registerOutParameter(42, Types.VARCHAR);
            stmt.registerOutParameter(43, Types.VARCHAR);
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.VARCHAR);

            // All 45 inputs and the 23 output registrations must be in place before this call
            // runs.
            stmt.execute();

            // The error text comes from slot 1, as in the single-entity calls.
            erro = stmt.getString(1);
            entidadeNova.setId(stmt.getLong(24));
            entidadeNova.setId_documento_processo(stmt.getLong(25));
            entidadeNova.setPessoa(stmt.getLong(26));
            entidadeNova.setStatus(stmt.getString(27));
            entidadeNova.setDt_limite_entrega(stmt.getTimestamp(28));
            entidadeNova.setDt_entrega(stmt.getTimestamp(29));
            // The quantity at 30 is checked with getObject so that a SQL NULL stays null rather
            // than becoming 0.
            entidadeNova.setQuantidade_entregue(stmt.getObject(30) == null ? null : stmt.getInt(30));
            entidadeNova.setLocal_fisico(stmt.getString(31));
            entidadeNova.setComentario(stmt.getString(32));
            entidadeNova.setImagem_documento(stmt.getBytes(33));
            entidadeNova.setId_doc_ged(stmt.getString(34));
            entidadeNova.setFl_field_01(stmt.getString(35));
            entidadeNova.setFl_field_02(stmt.getString(36));
            entidadeNova.setFl_field_03(stmt.getString(37));
            entidadeNova.setFl_field_04(stmt.getString(38));
            entidadeNova.setFl_field_05(stmt.getString(39));
            entidadeNova.setFl_field_06(stmt.getString(40));
            entidadeNova.setFl_field_07(stmt.getString(41));
            entidadeNova.setFl_field_08(stmt.getString(42));
            entidadeNova.setFl_field_09(stmt.getString(43));
            entidadeNova.setFl_field_10(stmt.getString(44));
            entidadeNova.setExtensao(stmt.getString(45));

            // entidadeNova now holds the procedure's output values; only the error text is
            // returned.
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
     * Runs a_APoU_LY_DOCUMENTOS_PESSOA with the 45-parameter layout of executePrU, old values in 2
     * to 23 and new values in 24 to 45. Only the error slot is registered as output, so neither
     * entity is changed. It returns the error text, or null when the procedure is absent.
     */
    @Override
    protected String executePoU(Ly_documentos_pessoa entidadeNova, Ly_documentos_pessoa entidadeVelha) {
        if (!existeEP("a_APoU_LY_DOCUMENTOS_PESSOA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCUMENTOS_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // The error slot is sent as null and receives the procedure's text after execution.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getId() != null) ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getId_documento_processo() != null) ? new BigDecimal(entidadeVelha.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getPessoa() != null) ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(5, entidadeVelha.getStatus());
            stmt.setTimestamp(6, (entidadeVelha.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(7, (entidadeVelha.getDt_entrega() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(8, (entidadeVelha.getQuantidade_entregue() != null) ? new BigDecimal(entidadeVelha.getQuantidade_entregue().intValue()) : null);
            stmt.setString(9, entidadeVelha.getLocal_fisico());
            stmt.setString(10, entidadeVelha.getComentario());
            stmt.setBytes(11, entidadeVelha.getImagem_documento());
            stmt.setString(12, entidadeVelha.getId_doc_ged());
            stmt.setString(13, entidadeVelha.getFl_field_01());
            stmt.setString(14, entidadeVelha.getFl_field_02());
            stmt.setString(15, entidadeVelha.getFl_field_03());
            stmt.setString(16, entidadeVelha.getFl_field_04());
            stmt.setString(17, entidadeVelha.getFl_field_05());
            stmt.setString(18, entidadeVelha.getFl_field_06());
            stmt.setString(19, entidadeVelha.getFl_field_07());
            stmt.setString(20, entidadeVelha.getFl_field_08());
            stmt.setString(21, entidadeVelha.getFl_field_09());
            stmt.setString(22, entidadeVelha.getFl_field_10());
            stmt.setString(23, entidadeVelha.getExtensao());
            // The new-value block again begins at 24, 22 positions after its old-value
            // counterpart.
            stmt.setBigDecimal(24, (entidadeNova.getId() != null) ? new BigDecimal(entidadeNova.getId().longValue()) : null);
            stmt.setBigDecimal(25, (entidadeNova.getId_documento_processo() != null) ? new BigDecimal(entidadeNova.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(26, (entidadeNova.getPessoa() != null) ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(27, entidadeNova.getStatus());
            stmt.setTimestamp(28, (entidadeNova.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidadeNova.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(29, (entidadeNova.getDt_entrega() != null) ? new java.sql.Timestamp(entidadeNova.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(30, (entidadeNova.getQuantidade_entregue() != null) ? new BigDecimal(entidadeNova.getQuantidade_entregue().intValue()) : null);
            stmt.setString(31, entidadeNova.getLocal_fisico());
            stmt.setString(32, entidadeNova.getComentario());
            stmt.setBytes(33, entidadeNova.getImagem_documento());
            stmt.setString(34, entidadeNova.getId_doc_ged());
            stmt.setString(35, entidadeNova.getFl_field_01());
            stmt.setString(36, entidadeNova.getFl_field_02());
            stmt.setString(37, entidadeNova.getFl_field_03());
            stmt.setString(38, entidadeNova.getFl_field_04());
            stmt.setString(39, entidadeNova.getFl_field_05());
            stmt.setString(40, entidadeNova.getFl_field_06());
            stmt.setString(41, entidadeNova.getFl_field_07());
            stmt.setString(42, entidadeNova.getFl_field_08());
            stmt.setString(43, entidadeNova.getFl_field_09());
            stmt.setString(44, entidadeNova.getFl_field_10());
            stmt.setString(45, entidadeNova.getExtensao());
            // Only parameter 1 is an output; the 44 value parameters are inputs.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The error text read here is the whole result; no entity field is touched.
            erro = stmt.getString(1);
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
     * Runs a_APrD_LY_DOCUMENTOS_PESSOA with the single-entity 23-parameter layout and all value
     * parameters in and out. It then copies every output back into the entity and returns the
     * error text. When the procedure is absent it returns null without calling anything.
     */
    @Override
    protected String executePrD(Ly_documentos_pessoa entidade) {
        if (!existeEP("a_APrD_LY_DOCUMENTOS_PESSOA")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Same 23-parameter order as the insert calls: error slot first, then the 22 columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCUMENTOS_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setBigDecimal(3, (entidade.getId_documento_processo() != null) ? new BigDecimal(entidade.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(4, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getStatus());
            stmt.setTimestamp(6, (entidade.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(7, (entidade.getDt_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(8, (entidade.getQuantidade_entregue() != null) ? new BigDecimal(entidade.getQuantidade_entregue().intValue()) : null);
            stmt.setString(9, entidade.getLocal_fisico());
            stmt.setString(10, entidade.getComentario());
            stmt.setBytes(11, entidade.getImagem_documento());
            stmt.setString(12, entidade.getId_doc_ged());
            stmt.setString(13, entidade.getFl_field_01());
            stmt.setString(14, entidade.getFl_field_02());
            stmt.setString(15, entidade.getFl_field_03());
            stmt.setString(16, entidade.getFl_field_04());
            stmt.setString(17, entidade.getFl_field_05());
            stmt.setString(18, entidade.getFl_field_06());
            stmt.setString(19, entidade.getFl_field_07());
            stmt.setString(20, entidade.getFl_field_08());
            stmt.setString(21, entidade.getFl_field_09());
            stmt.setString(22, entidade.getFl_field_10());
            stmt.setString(23, entidade.getExtensao());
            // As in executePrI, every value slot is registered as an output so the procedure's
            // values can be read back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.INTEGER);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.LONGVARBINARY);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);

            stmt.execute();

            // After the call the error text is read first, then each column is copied back at its
            // own index.
            erro = stmt.getString(1);
            entidade.setId(stmt.getLong(2));
            entidade.setId_documento_processo(stmt.getLong(3));
            entidade.setPessoa(stmt.getLong(4));
            entidade.setStatus(stmt.getString(5));
            entidade.setDt_limite_entrega(stmt.getTimestamp(6));
            entidade.setDt_entrega(stmt.getTimestamp(7));
            // The quantity is checked with getObject so a SQL NULL stays null instead of becoming
            // 0.
            entidade.setQuantidade_entregue(stmt.getObject(8) == null ? null : stmt.getInt(8));
            entidade.setLocal_fisico(stmt.getString(9));
            entidade.setComentario(stmt.getString(10));
            entidade.setImagem_documento(stmt.getBytes(11));
            entidade.setId_doc_ged(stmt.getString(12));
            entidade.setFl_field_01(stmt.getString(13));
            entidade.setFl_field_02(stmt.getString(14));
            entidade.setFl_field_03(stmt.getString(15));
            entidade.setFl_field_04(stmt.getString(16));
            entidade.setFl_field_05(stmt.getString(17));
            entidade.setFl_field_06(stmt.getString(18));
            entidade.setFl_field_07(stmt.getString(19));
            entidade.setFl_field_08(stmt.getString(20));
            entidade.setFl_field_09(stmt.getString(21));
            entidade.setFl_field_10(stmt.getString(22));
            entidade.setExtensao(stmt.getString(23));

            // The entity has been rewritten from the procedure's outputs; the error text is the
            // return value.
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
     * Runs a_APoD_LY_DOCUMENTOS_PESSOA with the single-entity 23-parameter layout and reads back
     * only the error text, so the entity is not modified. It returns null when the procedure is
     * absent.
     */
    @Override
    protected String executePoD(Ly_documentos_pessoa entidade) {
        if (!existeEP("a_APoD_LY_DOCUMENTOS_PESSOA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCUMENTOS_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameters follow the same order as executePrD, so both procedures receive identical
            // arguments for one entity.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setBigDecimal(3, (entidade.getId_documento_processo() != null) ? new BigDecimal(entidade.getId_documento_processo().longValue()) : null);
            stmt.setBigDecimal(4, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getStatus());
            stmt.setTimestamp(6, (entidade.getDt_limite_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_limite_entrega().getTime()) : null);
            stmt.setTimestamp(7, (entidade.getDt_entrega() != null) ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null);
            stmt.setBigDecimal(8, (entidade.getQuantidade_entregue() != null) ? new BigDecimal(entidade.getQuantidade_entregue().intValue()) : null);
            stmt.setString(9, entidade.getLocal_fisico());
            stmt.setString(10, entidade.getComentario());
            stmt.setBytes(11, entidade.getImagem_documento());
            stmt.setString(12, entidade.getId_doc_ged());
            stmt.setString(13, entidade.getFl_field_01());
            stmt.setString(14, entidade.getFl_field_02());
            stmt.setString(15, entidade.getFl_field_03());
            stmt.setString(16, entidade.getFl_field_04());
            stmt.setString(17, entidade.getFl_field_05());
            stmt.setString(18, entidade.getFl_field_06());
            stmt.setString(19, entidade.getFl_field_07());
            stmt.setString(20, entidade.getFl_field_08());
            stmt.setString(21, entidade.getFl_field_09());
            stmt.setString(22, entidade.getFl_field_10());
            stmt.setString(23, entidade.getExtensao());
            // Only the error slot is registered as output; the column values are inputs only.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The procedure's text from slot 1 is returned as is, null included.
            erro = stmt.getString(1);
            return erro;

        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying only the
            // driver's message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
}
