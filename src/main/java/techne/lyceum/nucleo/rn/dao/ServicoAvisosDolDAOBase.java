/*
 * Validates Ly_avisos_dol rows before they are inserted, changed or removed, and wraps each of
 * those writes with optional database procedures. The overridden hooks split the checks.
 * validarCampos tests required fields and sizes. validarPrimaryKey tests that the key exists for
 * removal and alteration. validarForeignKey tests the docente, department and teaching-unit
 * references through existence queries on the repository. Every failed check throws
 * LyceumException with text from getErrorMessage, which prefers a catalog entry and otherwise
 * falls back to a built-in Portuguese default. The before-procedures for insertion, update and
 * removal can rewrite the entity's fields through INOUT parameters, while the after-procedures
 * only return an error string.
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
import techne.lyceum.nucleo.tabela.Ly_avisos_dol;

/**
 * Classe de Serviço responsável por regras de negócio da entidade
 * Ly_avisos_dol.
 */
public abstract class ServicoAvisosDolDAOBase extends
        ServicoDAO<Ly_avisos_dol> {

    /**
     * Retorna o nome da tabela da entidade Ly_avisos_dol.
     * 
     * @return Tabela da entidade Ly_avisos_dol.
     */
    public String getTabela() {
        // Upper-case table name; the stored procedures called below end with the same text, so
        // renaming the table means changing both places.
        return "LY_AVISOS_DOL";
    }

    /**
     * Retorna a definição das colunas da entidade.
     * 
     * @return Lista de definição de colunas.
     */
    public List<DataMap> getDefinicaoColunas() {
        // A fresh list is built on every call, so a caller can change it without affecting later
        // calls. Entries follow the column order that procedure parameters 2 to 11 also use below.
        // The tamanhoColuna values match the limits in validarTamanhoCampos: aviso 10, num_func
        // 15, mensagem 2000, faculdade, depto and usuario 20, and anexo_id 15.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Coluna AVISO da tabela Ly_avisos_dol.
        DataMap aviso = new DataMap();
        // Each column entry is a DataMap with the same three keys: the column name, a type code
        // and a size.
        aviso.put("nomeColuna", "AVISO");
        aviso.put("tipoColuna", "T_NUMERO");
        aviso.put("tamanhoColuna", 10);
        listaColunas.add(aviso);

        // Coluna NUM_FUNC da tabela Ly_avisos_dol.
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);

        // Coluna DTINI da tabela Ly_avisos_dol.
        DataMap dtini = new DataMap();
        // Date columns carry size 23 and get no length check in validarTamanhoCampos; of the
        // three, validarNull requires only dtini.
        dtini.put("nomeColuna", "DTINI");
        dtini.put("tipoColuna", "T_DATA");
        dtini.put("tamanhoColuna", 23);
        listaColunas.add(dtini);

        // Coluna DTFIM da tabela Ly_avisos_dol.
        DataMap dtfim = new DataMap();
        dtfim.put("nomeColuna", "DTFIM");
        dtfim.put("tipoColuna", "T_DATA");
        dtfim.put("tamanhoColuna", 23);
        listaColunas.add(dtfim);

        // Coluna MENSAGEM da tabela Ly_avisos_dol.
        DataMap mensagem = new DataMap();
        mensagem.put("nomeColuna", "MENSAGEM");
        mensagem.put("tipoColuna", "T_ALFAEXTRALARGE");
        mensagem.put("tamanhoColuna", 2000);
        listaColunas.add(mensagem);

        // Coluna FACULDADE da tabela Ly_avisos_dol.
        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "faculdade");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", 20);
        listaColunas.add(faculdade);

        // Coluna DEPTO da tabela Ly_avisos_dol.
        DataMap depto = new DataMap();
        depto.put("nomeColuna", "depto");
        depto.put("tipoColuna", "T_CODIGO");
        depto.put("tamanhoColuna", 20);
        listaColunas.add(depto);

        // Coluna DATA_INCLUSAO da tabela Ly_avisos_dol.
        DataMap data_inclusao = new DataMap();
        // data_inclusao and usuario are sent to and read back from the procedures like any other
        // column; nothing in this class fills them in.
        data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
        data_inclusao.put("tipoColuna", "T_DATA");
        data_inclusao.put("tamanhoColuna", 23);
        listaColunas.add(data_inclusao);

        // Coluna USUARIO da tabela Ly_avisos_dol.
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "T_CODIGO");
        usuario.put("tamanhoColuna", 20);
        listaColunas.add(usuario);

        // Coluna ANEXO_ID da tabela Ly_avisos_dol.
        DataMap anexo_id = new DataMap();
        // anexo_id uses the large numeric type; its 15-character limit is checked on the decimal
        // text of the value.
        anexo_id.put("nomeColuna", "ANEXO_ID");
        anexo_id.put("tipoColuna", "T_NUMERO_GRANDE");
        anexo_id.put("tamanhoColuna", 15);
        listaColunas.add(anexo_id);

        return listaColunas;
    }

    /**
     * Retorna as mensagens de erro da entidade Ly_avisos_dol.
     * 
     * @param chave Chave da mensagem de erro.
     * @return Mensagem de erro.
     */
    public String getErrorMessage(String chave) {
        // Every known key follows one pattern. It asks MensagemLyceum for the key and treats a
        // result equal to the key as having no catalog entry; otherwise it returns the catalog
        // text, querying the catalog twice per hit. A null chave throws NullPointerException here,
        // because equals is called on it.
        if (chave.equals("lyceum.ly_avisos_dol.cadastro.campo.aviso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            // Built-in default, used only when the catalog gives back the key itself.
            return "Campo aviso não informado.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.aviso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aviso não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo num_func não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.campo.dtini.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo dtini não informado.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.mensagem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo mensagem não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.faculdade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo faculdade não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.depto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo depto não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo usuario não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.tamanho.campo.anexo_id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo anexo_id não permitido.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.avisosdol.nao.cadastrado")) {
            // Used by validarPrimaryKey for both removal and alteration when no stored row matches
            // the key.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AvisosDol não cadastrado.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.avisosdol.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AvisosDol já cadastrado.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.avisosdol")) {
            // This key and the five after it are never written out literally elsewhere in this
            // class. The foreign-key validators build them from the lower-cased operation name, so
            // these branches are reached only when that name is exactly insercao or alteracao.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Docente associado a AvisosDol.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.avisosdol")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Docente associado a AvisosDol.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.insercao.nao.permitida.nao.existe.depto.associado.a.avisosdol")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Depto associado a AvisosDol.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.alteracao.nao.permitida.nao.existe.depto.associado.a.avisosdol")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Depto associado a AvisosDol.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.avisosdol")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeEnsino associado a AvisosDol.";

        } else if (chave.equals("lyceum.ly_avisos_dol.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.avisosdol")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeEnsino associado a AvisosDol.";

        }
        // Unknown keys come back unchanged, and so does a built key whose operation name has no
        // branch above; the exception text is then the key itself.
        return chave;
    }

    /**
     * Método que valida Null campos da tabela Ly_avisos_dol.
     * 
     * @param entidade Entidade com valores de Ly_avisos_dol.
     * @param validaIdentity Indica se valida campos identity.
     */
    protected void validarNull(Ly_avisos_dol entidade, boolean validaIdentity) {
        // Aviso is tested only when validaIdentity is true. validarCampos passes false for
        // insertion, so a new row may arrive without aviso, while removal and alteration require
        // it. Validacoes.ehNullOuVazio decides what counts as missing.
        if (Validacoes.ehNullOuVazio(entidade.getAviso()) && validaIdentity) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.campo.aviso.nao.informado"));
        }

        // Dtini is required on every call, whatever validaIdentity says. It is checked after
        // aviso, so a row missing both reports aviso first when validaIdentity is true.
        if (Validacoes.ehNullOuVazio(entidade.getDtini())) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.campo.dtini.nao.informado"));
        }

    }

    /**
     * Método que valida Tamanho dos campos da tabela Ly_avisos_dol.
     * 
     * @param entidade Entidade com valores de Ly_avisos_dol.
     */
    protected void validarTamanhoCampos(Ly_avisos_dol entidade) {
        // Numeric fields are measured by the length of their decimal text, so a minus sign counts.
        // Example: 1234567890 (10 characters) passes, while 12345678901 or -1234567890 (11
        // characters) is rejected. Checks run in column order and the first failure throws, so
        // later fields are not looked at.
        if (entidade.getAviso() != null && entidade.getAviso().toString().length() > 10) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.aviso.nao.permitido"));
        }

        // num_func allows up to 15 characters of decimal text; a 16-digit value fails here.
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.num_func.nao.permitido"));
        }

        // Text fields compare String.length(), which counts UTF-16 units, with the column sizes;
        // an empty string passes every size check.
        if (entidade.getMensagem() != null && entidade.getMensagem().length() > 2000) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.mensagem.nao.permitido"));
        }

        if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.faculdade.nao.permitido"));
        }

        if (entidade.getDepto() != null && entidade.getDepto().length() > 20) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.depto.nao.permitido"));
        }

        if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.usuario.nao.permitido"));
        }

        // anexo_id is the last field checked. Dtini, dtfim and data_inclusao have no size test at
        // all.
        if (entidade.getAnexo_id() != null && entidade.getAnexo_id().toString().length() > 15) {
            throw new LyceumException(
                    this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.tamanho.campo.anexo_id.nao.permitido"));
        }

    }

    /**
     * Método que verifica campos da tabela Ly_avisos_dol.
     * 
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param operacao Operação sendo realizada (Inserção, Remoção ou
     *            Alteração).
     */
    @Override
    protected void validarCampos(Ly_avisos_dol entidadeVelha,
            Ly_avisos_dol entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new row and skips the aviso requirement. Any OperacaoDAO value
        // other than the three handled here passes with no checks. For the branch taken, a null
        // entity causes NullPointerException in its getters.
        if (operacao == OperacaoDAO.INSERCAO) {
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
            
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal validates only entidadeVelha; entidadeNova is not read on this path.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
            
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Both rows are fully validated with aviso required. The new row goes first, so its
            // problems are reported before any in the old row.
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
            
        } 
    }

    /**
     * Método que valida PK da tabela Ly_avisos_dol.
     * 
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param operacao Operação sendo realizada (Inserção, Remoção ou
     *            Alteração).
     */
    @Override
    protected void validarPrimaryKey(Ly_avisos_dol entidadeVelha,
            Ly_avisos_dol entidadeNova, OperacaoDAO operacao) {
        // Removal fails when the old row has no key or when existePK finds no stored row for it.
        // Insertion is not checked by this method.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null
                    || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_avisos_dol.class)) {
                throw new LyceumException(
                        this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.avisosdol.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration looks up the new key only when it is non-null, so a null key passes this
            // check.
            if (entidadeNova.getPK() != null
                    && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_avisos_dol.class)) {
                throw new LyceumException(
                        this.getErrorMessage("lyceum.ly_avisos_dol.cadastro.avisosdol.nao.cadastrado"));
            }
        }
    }

    /**
     * Método que valida FK da tabela Ly_avisos_dol para a tabela Ly_docente.
     * 
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param operacao Operação sendo realizada (Inserção, Remoção ou
     *            Alteração).
     */
    protected void validarForeignKeyFkLyAvisoAvisoDocLyDocen(Ly_avisos_dol entidadeVelha,
            Ly_avisos_dol entidadeNova, OperacaoDAO operacao) {
        // Removal and any other operation return without a query; only insertion and alteration
        // look up the reference.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null num_func means there is no reference to check, so no lookup is made.
            if ((entidadeNova.getNum_func() == null)) {
                return;
            }
            // On alteration an unchanged num_func is not queried again, so a row keeps a value
            // even if its docente has since gone. equals is called on the new value, which is
            // known to be non-null here; a null old value never matches and so forces the lookup.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getNum_func()
                            .equals(entidadeVelha.getNum_func())) {
                return;
            }
            
            // The query yields a row only when some LY_DOCENTE has that NUM_FUNC. The :num_func
            // placeholder is bound from the params map by existeRegistroSql; the value is not
            // placed in the query text.
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the lower-cased operation name. For example, when
                // operacao.toString() is INSERCAO the key becomes
                // lyceum.ly_avisos_dol.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.avisosdol,
                // which getErrorMessage then resolves.
                throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_avisos_dol.cadastro.")
                		.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.avisosdol").toString()));
            }
        }
    }

    /**
     * Método que valida FK da tabela Ly_avisos_dol para a tabela Ly_depto através da foreignKey Fk_ly_avisos_dol_Ly_depto.
     * 
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param operacao Operação sendo realizada (Inserção, Remoção ou
     *            Alteração).
     */
    protected void validarForeignKeyFkLyAvisosDolLyDepto(Ly_avisos_dol entidadeVelha,
            Ly_avisos_dol entidadeNova, OperacaoDAO operacao) {
        // The department reference is the pair (depto, faculdade). If either part is null the
        // whole check is skipped, so a depto without a faculdade is never tested against LY_DEPTO.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getDepto() == null)
                    || (entidadeNova.getFaculdade() == null)) {
                return;
            }
            // Alteration skips the lookup only when both parts are unchanged; changing either one
            // runs the query again with the new pair. Example: old (D1, F1) and new (D1, F2)
            // queries for D1 under F2.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getDepto().equals(entidadeVelha.getDepto())
                    && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
                return;
            }
            
            // Both columns must match the same LY_DEPTO row, so a depto that exists only under
            // another faculdade fails.
            String query = " SELECT DISTINCT 1 FROM LY_DEPTO WHERE  LY_DEPTO.DEPTO = :depto  AND  LY_DEPTO.FACULDADE = :faculdade ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("depto", entidadeNova.getDepto());
            params.put("faculdade", entidadeNova.getFaculdade());
            
            // Same binding and failure path as the docente check, with the depto key suffix.
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_avisos_dol.cadastro.")
                		.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.depto.associado.a.avisosdol").toString()));
            }
        }
    }

    /**
     * Método que valida FK da tabela Ly_avisos_dol para a tabela Ly_unidade_ensino através da foreignKey Fk_ly_avisos_dol_Ly_faculdade.
     * 
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param operacao Operação sendo realizada (Inserção, Remoção ou
     *            Alteração).
     */
    protected void validarForeignKeyFkLyAvisosDolLyFaculdade(Ly_avisos_dol entidadeVelha,
            Ly_avisos_dol entidadeNova, OperacaoDAO operacao) {
        // faculdade alone is checked against LY_UNIDADE_ENSINO.UNIDADE_ENS. Unlike the pair check
        // above, this runs even when depto is null.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getFaculdade() == null)) {
                return;
            }
            // As with the other references, an unchanged faculdade on alteration is not queried
            // again.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getFaculdade()
                            .equals(entidadeVelha.getFaculdade())) {
                return;
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("faculdade", entidadeNova.getFaculdade());
            
            // A missing teaching unit produces the unidadeensino key for the current operation
            // name.
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_avisos_dol.cadastro.")
                		.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadeensino.associado.a.avisosdol").toString()));
            }
        }
    }

    /**
     * Método que valida chave estrangeira da tabela Ly_avisos_dol.
     * 
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param operacao Operação sendo realizada (Inserção, Remoção ou
     *            Alteração).
     */
    @Override
    protected void validarForeignKey(Ly_avisos_dol entidadeVelha,
            Ly_avisos_dol entidadeNova, OperacaoDAO operacao) {
        // Checks run in a fixed order: docente, then the department pair, then the teaching unit.
        // The first missing reference throws, so when several are wrong only the first is
        // reported. Each validator decides on its own whether the operation needs a lookup.
        this.validarForeignKeyFkLyAvisoAvisoDocLyDocen(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyAvisosDolLyDepto(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyAvisosDolLyFaculdade(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Método que Executa antes da inserção (Procedure) da tabela
     * Ly_avisos_dol.
     * 
     * @param entidade Entidade com valores de Ly_avisos_dol.
     */
    @Override
    protected String executePrI(final Ly_avisos_dol entidade) {
    	// When existeEP reports that the procedure is absent, the hook returns null without
    	// touching the database or the entity.
    	if(!this.existeEP("a_APrI_LY_AVISOS_DOL")) {
    		return null;
    	}
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrI_LY_AVISOS_DOL(?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Position 1 carries the error text: it is sent as null, registered as VARCHAR output
            // and returned afterwards. Positions 2 to 11 follow the column order of
            // getDefinicaoColunas.
            stmt.setString(1, null);

            // Long values go out as BigDecimal for NUMERIC parameters; new BigDecimal(long) is
            // exact, so no digits are lost.
            stmt.setBigDecimal(2,
                    entidade.getAviso() != null ? new BigDecimal(
                            entidade.getAviso()) : null);

            stmt.setBigDecimal(3,
                    entidade.getNum_func() != null ? new BigDecimal(
                            entidade.getNum_func()) : null);

            // Dates become Timestamps built from getTime(), which keeps the milliseconds; a null
            // date is passed as null.
            stmt.setTimestamp(4,
                    entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(5,
                    entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim()
                            .getTime()) : null);

            stmt.setString(6,
                    entidade.getMensagem());

            stmt.setString(7,
                    entidade.getFaculdade());

            stmt.setString(8,
                    entidade.getDepto());

            stmt.setTimestamp(9,
                    entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(10,
                    entidade.getUsuario());

            stmt.setBigDecimal(11,
                    entidade.getAnexo_id() != null ? new BigDecimal(
                            entidade.getAnexo_id()) : null);

            // Registering positions 2 to 11 as outputs makes them INOUT, so any change the
            // procedure makes to them can be read back into the entity after execute.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.TIMESTAMP);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.NUMERIC);
            // The outputs can only be read after execute. A non-null error text is returned as is;
            // this method does not throw because of it.
            stmt.execute();
            erro = stmt.getString(1);

            // After the call, each INOUT value replaces the matching field of the entity, so the
            // before-insert procedure can rewrite the row before it is stored. getLong returns 0
            // for an SQL NULL, so an aviso sent as null comes back as 0, while num_func, anexo_id,
            // strings and dates that come back null stay null.
            entidade.setAviso(stmt.getLong(2));
            
            entidade.setNum_func(stmt.getObject(3) == null ? null : stmt.getLong(3));
            
            // The stored date is the java.sql.Timestamp instance the driver returns.
            entidade.setDtini(stmt.getTimestamp(4));
            
            entidade.setDtfim(stmt.getTimestamp(5));
            
            entidade.setMensagem(stmt.getString(6));
            
            entidade.setFaculdade(stmt.getString(7));
            
            entidade.setDepto(stmt.getString(8));
            
            entidade.setData_inclusao(stmt.getTimestamp(9));
            
            entidade.setUsuario(stmt.getString(10));
            
            entidade.setAnexo_id(stmt.getObject(11) == null ? null : stmt.getLong(11));
            
            return erro;
        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
            // carrying only the driver's message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método que Executa depois da inserção (Procedure) da tabela
     * Ly_avisos_dol.
     * 
     * @param entidade Entidade com valores de Ly_avisos_dol.
     */
    @Override
    protected String executePoI(final Ly_avisos_dol entidade) {
    	// The after-insert procedure receives the same eleven-parameter layout as executePrI.
    	if(!this.existeEP("a_APoI_LY_AVISOS_DOL")) {
    		return null;
    	}
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoI_LY_AVISOS_DOL(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setBigDecimal(2,
                    entidade.getAviso() != null ? new BigDecimal(
                            entidade.getAviso()) : null);

            stmt.setBigDecimal(3,
                    entidade.getNum_func() != null ? new BigDecimal(
                            entidade.getNum_func()) : null);

            stmt.setTimestamp(4,
                    entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(5,
                    entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim()
                            .getTime()) : null);

            stmt.setString(6,
                    entidade.getMensagem());

            stmt.setString(7,
                    entidade.getFaculdade());

            stmt.setString(8,
                    entidade.getDepto());

            stmt.setTimestamp(9,
                    entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(10,
                    entidade.getUsuario());

            stmt.setBigDecimal(11,
                    entidade.getAnexo_id() != null ? new BigDecimal(
                            entidade.getAnexo_id()) : null);

            // Only position 1 is an output here, so whatever the procedure does to positions 2 to
            // 11 never reaches Java and the entity stays unchanged.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método que Executa antes da atualização (Procedure) da tabela
     * Ly_avisos_dol.
     * 
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     */
    @Override
    protected String executePrU(Ly_avisos_dol entidadeNova,
            Ly_avisos_dol entidadeVelha) {
    	// The update procedures take 21 parameters. Position 1 is the error output, 2 to 11 carry
    	// the old row and 12 to 21 the new row, each block in getDefinicaoColunas order. A column
    	// at position k in the insert layout sits at k for the old row and at k + 10 for the new
    	// one; for example, faculdade is at 7 (old) and 17 (new).
    	if(!this.existeEP("a_APrU_LY_AVISOS_DOL")) {
    		return null;
    	}
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrU_LY_AVISOS_DOL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            // Old-row values are inputs only and are never registered as outputs, so entidadeVelha
            // is never modified.
            stmt.setBigDecimal(2,
                    entidadeVelha.getAviso() != null ? new BigDecimal(
                            entidadeVelha.getAviso()) : null);

            stmt.setBigDecimal(3,
                    entidadeVelha.getNum_func() != null ? new BigDecimal(
                            entidadeVelha.getNum_func()) : null);

            stmt.setTimestamp(4,
                    entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(5,
                    entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim()
                            .getTime()) : null);

            stmt.setString(6,
                    entidadeVelha.getMensagem());

            stmt.setString(7,
                    entidadeVelha.getFaculdade());

            stmt.setString(8,
                    entidadeVelha.getDepto());

            stmt.setTimestamp(9,
                    entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(10,
                    entidadeVelha.getUsuario());

            stmt.setBigDecimal(11,
                    entidadeVelha.getAnexo_id() != null ? new BigDecimal(
                            entidadeVelha.getAnexo_id()) : null);

            // From here the new row is bound in the same column order; the registrations below
            // also read these positions back.
            stmt.setBigDecimal(12,
                    entidadeNova.getAviso() != null ? new BigDecimal(
                            entidadeNova.getAviso()) : null);

            stmt.setBigDecimal(13,
                    entidadeNova.getNum_func() != null ? new BigDecimal(
                            entidadeNova.getNum_func()) : null);

            stmt.setTimestamp(14,
                    entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(15,
                    entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim()
                            .getTime()) : null);

            stmt.setString(16,
                    entidadeNova.getMensagem());

            stmt.setString(17,
                    entidadeNova.getFaculdade());

            stmt.setString(18,
                    entidadeNova.getDepto());

            stmt.setTimestamp(19,
                    entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(20,
                    entidadeNova.getUsuario());

            stmt.setBigDecimal(21,
                    entidadeNova.getAnexo_id() != null ? new BigDecimal(
                            entidadeNova.getAnexo_id()) : null);

            // Only positions 1 and 12 to 21 are outputs, which makes the new-row block INOUT and
            // leaves the old-row block input-only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.NUMERIC);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.TIMESTAMP);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.TIMESTAMP);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.NUMERIC);
            stmt.execute();
            // The error text is read before the new-row values. As in executePrI, it is returned
            // rather than thrown.
            erro = stmt.getString(1);

            // Values read back from positions 12 to 21 overwrite entidadeNova. As with insertion, a
            // NULL aviso is stored as 0 through getLong, and num_func and anexo_id keep null.
            entidadeNova.setAviso(stmt.getLong(12));
            
            entidadeNova.setNum_func(stmt.getObject(13) == null ? null : stmt.getLong(13));
            
            entidadeNova.setDtini(stmt.getTimestamp(14));
            
            entidadeNova.setDtfim(stmt.getTimestamp(15));
            
            entidadeNova.setMensagem(stmt.getString(16));
            
            entidadeNova.setFaculdade(stmt.getString(17));
            
            entidadeNova.setDepto(stmt.getString(18));
            
            entidadeNova.setData_inclusao(stmt.getTimestamp(19));
            
            entidadeNova.setUsuario(stmt.getString(20));
            
            entidadeNova.setAnexo_id(stmt.getObject(21) == null ? null : stmt.getLong(21));
            
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método que Executa depois da atualização (Procedure) da tabela
     * Ly_avisos_dol.
     * 
     * @param entidadeNova Entidade com valores de Ly_avisos_dol.
     * @param entidadeVelha Entidade com valores de Ly_avisos_dol.
     */
    @Override
    protected String executePoU(Ly_avisos_dol entidadeNova,
            Ly_avisos_dol entidadeVelha) {
    	// Same 21-parameter layout as executePrU, but only the error text at position 1 is read
    	// back, so neither entity is modified.
    	if(!this.existeEP("a_APoU_LY_AVISOS_DOL")) {
    		return null;
    	}
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoU_LY_AVISOS_DOL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setBigDecimal(2,
                    entidadeVelha.getAviso() != null ? new BigDecimal(
                            entidadeVelha.getAviso()) : null);

            stmt.setBigDecimal(3,
                    entidadeVelha.getNum_func() != null ? new BigDecimal(
                            entidadeVelha.getNum_func()) : null);

            stmt.setTimestamp(4,
                    entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(5,
                    entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim()
                            .getTime()) : null);

            stmt.setString(6,
                    entidadeVelha.getMensagem());

            stmt.setString(7,
                    entidadeVelha.getFaculdade());

            stmt.setString(8,
                    entidadeVelha.getDepto());

            stmt.setTimestamp(9,
                    entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(10,
                    entidadeVelha.getUsuario());

            stmt.setBigDecimal(11,
                    entidadeVelha.getAnexo_id() != null ? new BigDecimal(
                            entidadeVelha.getAnexo_id()) : null);

            stmt.setBigDecimal(12,
                    entidadeNova.getAviso() != null ? new BigDecimal(
                            entidadeNova.getAviso()) : null);

            stmt.setBigDecimal(13,
                    entidadeNova.getNum_func() != null ? new BigDecimal(
                            entidadeNova.getNum_func()) : null);

            stmt.setTimestamp(14,
                    entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(15,
                    entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim()
                            .getTime()) : null);

            stmt.setString(16,
                    entidadeNova.getMensagem());

            stmt.setString(17,
                    entidadeNova.getFaculdade());

            stmt.setString(18,
                    entidadeNova.getDepto());

            stmt.setTimestamp(19,
                    entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(20,
                    entidadeNova.getUsuario());

            stmt.setBigDecimal(21,
                    entidadeNova.getAnexo_id() != null ? new BigDecimal(
                            entidadeNova.getAnexo_id()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The returned string is whatever the procedure left at position 1, which may be null.
            erro = stmt.getString(1);
            
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método que Executa antes da remoção (Procedure) da tabela
     * Ly_avisos_dol.
     * 
     * @param entidade Entidade com valores de Ly_avisos_dol.
     */
    @Override
    protected String executePrD(final Ly_avisos_dol entidade) {
    	// The before-removal procedure uses the insert layout with all eleven positions as
    	// outputs, so, like executePrI, it can rewrite the entity being removed.
    	if(!this.existeEP("a_APrD_LY_AVISOS_DOL")) {
    		return null;
    	}
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrD_LY_AVISOS_DOL(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setBigDecimal(2,
                    entidade.getAviso() != null ? new BigDecimal(
                            entidade.getAviso()) : null);

            stmt.setBigDecimal(3,
                    entidade.getNum_func() != null ? new BigDecimal(
                            entidade.getNum_func()) : null);

            stmt.setTimestamp(4,
                    entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(5,
                    entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim()
                            .getTime()) : null);

            stmt.setString(6,
                    entidade.getMensagem());

            stmt.setString(7,
                    entidade.getFaculdade());

            stmt.setString(8,
                    entidade.getDepto());

            stmt.setTimestamp(9,
                    entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(10,
                    entidade.getUsuario());

            stmt.setBigDecimal(11,
                    entidade.getAnexo_id() != null ? new BigDecimal(
                            entidade.getAnexo_id()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.TIMESTAMP);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);

            // The values read back here replace the ones the caller passed in on the same entity
            // object.
            entidade.setAviso(stmt.getLong(2));
            
            entidade.setNum_func(stmt.getObject(3) == null ? null : stmt.getLong(3));
            
            entidade.setDtini(stmt.getTimestamp(4));
            
            entidade.setDtfim(stmt.getTimestamp(5));
            
            entidade.setMensagem(stmt.getString(6));
            
            entidade.setFaculdade(stmt.getString(7));
            
            entidade.setDepto(stmt.getString(8));
            
            entidade.setData_inclusao(stmt.getTimestamp(9));
            
            entidade.setUsuario(stmt.getString(10));
            
            entidade.setAnexo_id(stmt.getObject(11) == null ? null : stmt.getLong(11));
            
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método que Executa depois da remoção (Procedure) da tabela
     * Ly_avisos_dol.
     * 
     * @param entidade Entidade com valores de Ly_avisos_dol.
     */
    @Override
    protected String executePoD(final Ly_avisos_dol entidade) {    
    	// Called with the removed row's values; only the error text at position 1 is read back, so
    	// the entity stays as it was.
    	if(!this.existeEP("a_APoD_LY_AVISOS_DOL")) {
    		return null;
    	}
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoD_LY_AVISOS_DOL(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setBigDecimal(2,
                    entidade.getAviso() != null ? new BigDecimal(
                            entidade.getAviso()) : null);

            stmt.setBigDecimal(3,
                    entidade.getNum_func() != null ? new BigDecimal(
                            entidade.getNum_func()) : null);

            stmt.setTimestamp(4,
                    entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini()
                            .getTime()) : null);

            stmt.setTimestamp(5,
                    entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim()
                            .getTime()) : null);

            stmt.setString(6,
                    entidade.getMensagem());

            stmt.setString(7,
                    entidade.getFaculdade());

            stmt.setString(8,
                    entidade.getDepto());

            stmt.setTimestamp(9,
                    entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao()
                            .getTime()) : null);

            stmt.setString(10,
                    entidade.getUsuario());

            stmt.setBigDecimal(11,
                    entidade.getAnexo_id() != null ? new BigDecimal(
                            entidade.getAnexo_id()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
    
}
