/*
 * Supplies the table-specific rules that the generic ServicoDAO base applies to rows of
 * LY_DOCENTE_DISPON_IMG: column metadata, validation and optional stored-procedure hooks.
 * Validation runs through validarCampos (required fields, then lengths), validarPrimaryKey and
 * validarForeignKey. Each branches on the OperacaoDAO value and throws LyceumException with a text
 * resolved by getErrorMessage. The six execute methods each call a stored procedure named by a
 * prefix plus the table name, and do so only when existeEP reports that name. They pass every
 * column and return an error string read from parameter 1, and some copy the procedure's values
 * back into the entity. All database access goes through getRepositorio().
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
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_img;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open; the entity
 * setters used below take num_func as Long, ano as Short and periodo as Byte.
 */
public abstract class ServicoDocenteDisponImgDAOBase extends ServicoDAO<Ly_docente_dispon_img> {

    /**
     * The execute methods repeat this table name as a literal instead of calling this method, so
     * renaming the table means changing both places.
     */
    public String getTabela() {
        return "LY_DOCENTE_DISPON_IMG";
    }

    /**
     * Builds a new list on each call, so a caller may modify it without affecting later calls.
     * Entries follow the table's column order, each a DataMap with the keys nomeColuna, tipoColuna
     * and tamanhoColuna. The sizes for NUM_FUNC, ANO, PERIODO, UNIDADE_ENS and CODIGO_HASH are the
     * same limits validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", Integer.valueOf(15));
        listaColunas.add(num_func);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", Integer.valueOf(4));
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", Integer.valueOf(2));
        listaColunas.add(periodo);

        DataMap unidade_ens = new DataMap();
        unidade_ens.put("nomeColuna", "UNIDADE_ENS");
        unidade_ens.put("tipoColuna", "T_CODIGO");
        unidade_ens.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(unidade_ens);

        // DATA_ACEITE declares size 23, but validarTamanhoCampos has no length check for it, so
        // only its presence is validated.
        DataMap data_aceite = new DataMap();
        data_aceite.put("nomeColuna", "DATA_ACEITE");
        data_aceite.put("tipoColuna", "T_DATA");
        data_aceite.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(data_aceite);

        // IMAGEM is declared with the largest int size, the same bound used for it in
        // validarTamanhoCampos.
        DataMap imagem = new DataMap();
        imagem.put("nomeColuna", "IMAGEM");
        imagem.put("tipoColuna", "text");
        imagem.put("tamanhoColuna", Integer.valueOf(Integer.MAX_VALUE));
        listaColunas.add(imagem);

        DataMap codigo_hash = new DataMap();
        codigo_hash.put("nomeColuna", "CODIGO_HASH");
        codigo_hash.put("tipoColuna", "varchar");
        codigo_hash.put("tamanhoColuna", Integer.valueOf(32));
        listaColunas.add(codigo_hash);

        return listaColunas;
    }

    /**
     * Resolves a message key in two steps. For each key it knows, it asks MensagemLyceum for a
     * text and returns it when the result differs from the key itself; otherwise it returns the
     * built-in Portuguese default. A key outside the known set comes back unchanged, and chave
     * must not be null because equals is called on it. For example, the docente insertion key with
     * no entry in MensagemLyceum yields the "Inserção não permitida" default text.
     */
    public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.campo.num_func.nao.informado")) {
            // Comparing the lookup result against chave is what separates a configured text from a
            // missing one.
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            // Fallback used only when MensagemLyceum returns the key itself for this key.
            return "Campo num_func não informado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo num_func não permitido.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.campo.ano.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.ano.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.campo.periodo.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Campo periodo não informado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo periodo não permitido.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.campo.unidade_ens.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Campo unidade_ens não informado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_ens não permitido.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.campo.data_aceite.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Campo data_aceite não informado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.campo.imagem.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Campo imagem não informado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.imagem.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo imagem não permitido.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.codigo_hash.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo codigo_hash não permitido.";
        }

        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.docentedisponimg.nao.cadastrado")) {
            // This key and the already-registered key just below are the ones raised by
            // validarPrimaryKey.
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "DocenteDisponImg não cadastrado.";
        }
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.docentedisponimg.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "DocenteDisponImg já cadastrado.";
        }

        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docentedisponimg")) {
            // The reference validators build these insercao and alteracao keys by lowering the
            // operation's toString, so this text must match that lowered name exactly; otherwise
            // the raw key is returned.
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Docente associado a DocenteDisponImg.";
        }

        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docentedisponimg")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Docente associado a DocenteDisponImg.";
        }
        
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.docentedisponimg")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe PeriodoLetivo associado a DocenteDisponImg.";
        }

        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.docentedisponimg")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe PeriodoLetivo associado a DocenteDisponImg.";
        }
        
        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.docentedisponimg")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeEnsino associado a DocenteDisponImg.";
        }

        else if (chave.equals("lyceum.ly_docente_dispon_img.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.docentedisponimg")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
            return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeEnsino associado a DocenteDisponImg.";
        }

       // Unknown keys fall through here, so a misspelled key reaches the user as the key string
       // itself rather than raising an error.
       return chave;
    }

    /**
     * Checks the six required columns in a fixed order and throws on the first one
     * Validacoes.ehNullOuVazio flags, so only one missing field is reported per call. CODIGO_HASH
     * is not checked here and may be absent.
     */
    protected void validarNull(Ly_docente_dispon_img entidade,boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.campo.num_func.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getAno()))
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.campo.ano.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.campo.periodo.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens()))
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.campo.unidade_ens.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getData_aceite()))
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.campo.data_aceite.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getImagem()))
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.campo.imagem.nao.informado"));


    }

    /**
     * Compares the printed length of each value with the sizes in getDefinicaoColunas and throws
     * on the first excess. Numbers are measured through toString, so for ano the value 20245 (five
     * characters) fails while 2024 passes, and a minus sign counts as a character. Null values are
     * skipped, because presence is validarNull's job.
     */
    protected void validarTamanhoCampos(Ly_docente_dispon_img entidade) {



        // A num_func of 1234567890123456 has 16 digits and is rejected; 15 digits is the most
        // allowed.
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.num_func.nao.permitido"));
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.ano.nao.permitido"));
        // periodo allows at most two characters, so 10 passes and 100 fails.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.periodo.nao.permitido"));
        // unidade_ens is a String, so its length is measured directly; 21 characters fail.
        if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
        if (entidade.getImagem() != null && entidade.getImagem().length() > Integer.MAX_VALUE)
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.imagem.nao.permitido"));
        // codigo_hash is optional but, when present, is limited to 32 characters.
        if (entidade.getCodigo_hash() != null && entidade.getCodigo_hash().length() > 32)
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.tamanho.campo.codigo_hash.nao.permitido"));


    }

    /**
     * Chooses which entity to check by operation: the new one on insertion, the old one on
     * removal, and both on alteration. Any other operation value passes without checks. Each
     * entity gets the required-field check before the length check, so a missing value is reported
     * even when another field is also too long.
     */
    @Override
    protected void validarCampos(Ly_docente_dispon_img entidadeVelha, Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration the new entity is validated first, so when both entities are invalid
            // the reported error concerns the new values.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Uses the repository's key lookup to enforce existence rules per operation. Removal rejects a
     * null key as well as an unknown one, while alteration and insertion skip the lookup when the
     * new key is null. Alteration requires the new entity's key to exist already; insertion
     * requires it not to exist.
     */
    @Override
    protected void validarPrimaryKey(Ly_docente_dispon_img entidadeVelha, Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Short-circuit evaluation keeps existePK from being called with a null key.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_dispon_img.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.docentedisponimg.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_dispon_img.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.docentedisponimg.nao.cadastrado"));    
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_dispon_img.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_img.cadastro.docentedisponimg.ja.cadastrado"));
        }
    }

    /**
     * On insertion or alteration, confirms that a LY_DOCENTE row with the new num_func exists. A
     * null num_func skips the query, and so does an unchanged one on alteration; in that case
     * entidadeVelha must be non-null because its num_func is read. Removal is never checked.
     */
    protected  void validarForeignKeyFkDocDispImgDoc(Ly_docente_dispon_img entidadeVelha, Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getNum_func() == null)
                return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
                return;
            // The value is bound through the named parameter :num_func from the params map rather
            // than concatenated into the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            // The message key is assembled from the operation name. For example, when the lowered
            // name is "insercao" the key becomes
            // lyceum.ly_docente_dispon_img.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docentedisponimg,
            // which getErrorMessage knows.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_docente_dispon_img.cadastro.")
                										  .append(operacao.toString().toLowerCase())
                										  .append(".nao.permitida.nao.existe.docente.associado.a.docentedisponimg")
                										  .toString()));
        }
    }

    /**
     * Same pattern for the LY_PERIODO_LETIVO reference, which is keyed by the pair periodo and
     * ano. The check is skipped if either is null, and on alteration only when both are unchanged.
     * Changing just ano from 2023 to 2024 with periodo 1 still runs a lookup for (1, 2024).
     */
    protected  void validarForeignKeyFkDocDispImgPer(Ly_docente_dispon_img entidadeVelha, Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null)
                return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno()))
                return;
            String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_docente_dispon_img.cadastro.")
                										  .append(operacao.toString().toLowerCase())
                										  .append(".nao.permitida.nao.existe.periodoletivo.associado.a.docentedisponimg")
                										  .toString()));
        }
    }

    /**
     * Same pattern for LY_UNIDADE_ENSINO, using unidade_ens. The comparison with the old value is
     * a case-sensitive String.equals, so a change in letter case alone still runs the query.
     */
    protected  void validarForeignKeyFkDocDispImgUniEns(Ly_docente_dispon_img entidadeVelha, Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_ens() == null)
                return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()))
                return;
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_docente_dispon_img.cadastro.")
                										  .append(operacao.toString().toLowerCase())
                										  .append(".nao.permitida.nao.existe.unidadeensino.associado.a.docentedisponimg")
                										  .toString()));
        }
    }

    /**
     * Runs the three reference checks in a fixed order (docente, periodo letivo, unidade de
     * ensino); the first that fails throws, and the rest are not run.
     */
    @Override
    protected void validarForeignKey(Ly_docente_dispon_img entidadeVelha, Ly_docente_dispon_img entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkDocDispImgDoc(entidadeVelha, entidadeNova,operacao);
        validarForeignKeyFkDocDispImgPer(entidadeVelha, entidadeNova,operacao);
        validarForeignKeyFkDocDispImgUniEns(entidadeVelha, entidadeNova,operacao);
    }

    /**
     * Calls a_APrI_LY_DOCENTE_DISPON_IMG when existeEP reports it, otherwise returns null without
     * touching the database. Parameters 2 to 8 are in/out: the procedure receives every column and
     * may rewrite them, and the rewritten values are copied back into entidade. Parameter 1
     * carries no input and returns the text handed back to the caller.
     */
    @Override
    protected String executePrI(Ly_docente_dispon_img entidade) {
        // The procedure name is built from the prefix and the literal table name, and existeEP
        // decides on each call whether the rest runs.
        if(!existeEP(new StringBuilder("a_APrI_")
        						  .append("LY_DOCENTE_DISPON_IMG")
        						  .toString())) {
            return null;
        }
        // The connection comes from the repository and is left open here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_DISPON_IMG(?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 is sent as SQL NULL and registered below as VARCHAR output; after
            // execute it holds the string this method returns.
            stmt.setString(1, null);
            // Numeric columns are bound as BigDecimal built from the boxed num_func, ano and
            // periodo, and a null field is sent as SQL NULL.
            stmt.setBigDecimal(2,entidade.getNum_func()!=null? new BigDecimal(entidade.getNum_func()):null);
            stmt.setBigDecimal(3,entidade.getAno()!=null? new BigDecimal(entidade.getAno()):null);
            stmt.setBigDecimal(4,entidade.getPeriodo()!=null? new BigDecimal(entidade.getPeriodo()):null);
            stmt.setString(5,entidade.getUnidade_ens());
            // data_aceite is converted to a Timestamp through its millisecond value, so the time
            // of day is passed as well as the date.
            stmt.setTimestamp(6,entidade.getData_aceite()!=null? new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
            stmt.setString(7,entidade.getImagem());
            stmt.setString(8,entidade.getCodigo_hash());

            // Each output registration must match the position bound above: NUMERIC for the
            // numbers, TIMESTAMP for the date and LONGVARCHAR for imagem.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.LONGVARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);

            stmt.execute();


            erro = stmt.getString(1);
            // getLong, getShort and getByte return 0 for SQL NULL, so a null returned by the
            // procedure becomes 0 in the entity rather than null. ano is read back as a short and
            // periodo as a byte.
            entidade.setNum_func(Long.valueOf(stmt.getLong(2)));
            entidade.setAno(Short.valueOf(stmt.getShort(3)));
            entidade.setPeriodo(Byte.valueOf(stmt.getByte(4)));
            entidade.setUnidade_ens(stmt.getString(5));
            entidade.setData_aceite(stmt.getTimestamp(6));
            entidade.setImagem(stmt.getString(7));
            entidade.setCodigo_hash(stmt.getString(8));

        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying only the
            // driver's message; the error code and the original exception are not passed on.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Same call pattern as executePrI, but for a_APoI_LY_DOCENTE_DISPON_IMG. Only parameter 1 is
     * registered as output, so the columns are sent in but nothing is copied back into entidade.
     */
    @Override
    protected String executePoI(Ly_docente_dispon_img entidade) {
        if(!existeEP(new StringBuilder("a_APoI_")
									  .append("LY_DOCENTE_DISPON_IMG")
									  .toString())) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_DISPON_IMG(?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2,entidade.getNum_func()!=null? new BigDecimal(entidade.getNum_func()):null);
            stmt.setBigDecimal(3,entidade.getAno()!=null? new BigDecimal(entidade.getAno()):null);
            stmt.setBigDecimal(4,entidade.getPeriodo()!=null? new BigDecimal(entidade.getPeriodo()):null);
            stmt.setString(5,entidade.getUnidade_ens());
            stmt.setTimestamp(6,entidade.getData_aceite()!=null? new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
            stmt.setString(7,entidade.getImagem());
            stmt.setString(8,entidade.getCodigo_hash());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();


            // Returns whatever text the procedure left in parameter 1, which is null when it
            // leaves it as SQL NULL.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Calls a_APrU_LY_DOCENTE_DISPON_IMG with fifteen parameters: 1 is the output text, 2 to 8
     * carry the old row as input only, and 9 to 15 carry the new row as in/out. The Java signature
     * takes the new entity first, but the call binds the old one first. After execute, the
     * procedure's values at 9 to 15 overwrite entidadeNova, while entidadeVelha is left as it was.
     */
    @Override
    protected String executePrU(Ly_docente_dispon_img entidadeNova, Ly_docente_dispon_img entidadeVelha) { 
        if(!existeEP(new StringBuilder("a_APrU_")
				  					  .append("LY_DOCENTE_DISPON_IMG")
				  					  .toString())) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_DISPON_IMG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Old values occupy positions 2 to 8 and are never registered as output.
            stmt.setBigDecimal(2,entidadeVelha.getNum_func()!=null? new BigDecimal(entidadeVelha.getNum_func()):null);
            stmt.setBigDecimal(3,entidadeVelha.getAno()!=null? new BigDecimal(entidadeVelha.getAno()):null);
            stmt.setBigDecimal(4,entidadeVelha.getPeriodo()!=null? new BigDecimal(entidadeVelha.getPeriodo()):null);
            stmt.setString(5,entidadeVelha.getUnidade_ens());
            stmt.setTimestamp(6,entidadeVelha.getData_aceite()!=null? new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()):null);
            stmt.setString(7,entidadeVelha.getImagem());
            stmt.setString(8,entidadeVelha.getCodigo_hash());

            // New values use positions 9 to 15, the same column order shifted by seven; num_func,
            // for example, moves from position 2 to position 9.
            stmt.setBigDecimal(9,entidadeNova.getNum_func()!=null? new BigDecimal(entidadeNova.getNum_func()):null);
            stmt.setBigDecimal(10,entidadeNova.getAno()!=null? new BigDecimal(entidadeNova.getAno()):null);
            stmt.setBigDecimal(11,entidadeNova.getPeriodo()!=null? new BigDecimal(entidadeNova.getPeriodo()):null);
            stmt.setString(12,entidadeNova.getUnidade_ens());
            stmt.setTimestamp(13,entidadeNova.getData_aceite()!=null? new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()):null);
            stmt.setString(14,entidadeNova.getImagem());
            stmt.setString(15,entidadeNova.getCodigo_hash());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.TIMESTAMP);
            stmt.registerOutParameter(14, Types.LONGVARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);

            stmt.execute();


            erro = stmt.getString(1);
            // As in executePrI, SQL NULL numerics come back as 0 here.
            entidadeNova.setNum_func(Long.valueOf(stmt.getLong(9)));
            entidadeNova.setAno(Short.valueOf(stmt.getShort(10)));
            entidadeNova.setPeriodo(Byte.valueOf(stmt.getByte(11)));
            entidadeNova.setUnidade_ens(stmt.getString(12));
            entidadeNova.setData_aceite(stmt.getTimestamp(13));
            entidadeNova.setImagem(stmt.getString(14));
            entidadeNova.setCodigo_hash(stmt.getString(15));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Like executePrU, but for a_APoU_LY_DOCENTE_DISPON_IMG, and only parameter 1 is output, so
     * neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_docente_dispon_img entidadeNova, Ly_docente_dispon_img entidadeVelha) { 
        if(!existeEP(new StringBuilder("a_APoU_")
				  					  .append("LY_DOCENTE_DISPON_IMG")
				  					  .toString())) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_DISPON_IMG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2,entidadeVelha.getNum_func()!=null? new BigDecimal(entidadeVelha.getNum_func()):null);
            stmt.setBigDecimal(3,entidadeVelha.getAno()!=null? new BigDecimal(entidadeVelha.getAno()):null);
            stmt.setBigDecimal(4,entidadeVelha.getPeriodo()!=null? new BigDecimal(entidadeVelha.getPeriodo()):null);
            stmt.setString(5,entidadeVelha.getUnidade_ens());
            stmt.setTimestamp(6,entidadeVelha.getData_aceite()!=null? new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()):null);
            stmt.setString(7,entidadeVelha.getImagem());
            stmt.setString(8,entidadeVelha.getCodigo_hash());

            stmt.setBigDecimal(9,entidadeNova.getNum_func()!=null? new BigDecimal(entidadeNova.getNum_func()):null);
            stmt.setBigDecimal(10,entidadeNova.getAno()!=null? new BigDecimal(entidadeNova.getAno()):null);
            stmt.setBigDecimal(11,entidadeNova.getPeriodo()!=null? new BigDecimal(entidadeNova.getPeriodo()):null);
            stmt.setString(12,entidadeNova.getUnidade_ens());
            stmt.setTimestamp(13,entidadeNova.getData_aceite()!=null? new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()):null);
            stmt.setString(14,entidadeNova.getImagem());
            stmt.setString(15,entidadeNova.getCodigo_hash());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();


            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Same in/out handling as executePrI, for a_APrD_LY_DOCENTE_DISPON_IMG: the single entity is
     * sent, and the procedure's values at positions 2 to 8 are copied back into it.
     */
    @Override
    protected String executePrD(Ly_docente_dispon_img entidade) {
        if(!existeEP(new StringBuilder("a_APrD_")
				  					  .append("LY_DOCENTE_DISPON_IMG")
				  					  .toString())) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_DISPON_IMG(?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2,entidade.getNum_func()!=null? new BigDecimal(entidade.getNum_func()):null);
            stmt.setBigDecimal(3,entidade.getAno()!=null? new BigDecimal(entidade.getAno()):null);
            stmt.setBigDecimal(4,entidade.getPeriodo()!=null? new BigDecimal(entidade.getPeriodo()):null);
            stmt.setString(5,entidade.getUnidade_ens());
            stmt.setTimestamp(6,entidade.getData_aceite()!=null? new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
            stmt.setString(7,entidade.getImagem());
            stmt.setString(8,entidade.getCodigo_hash());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.LONGVARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);

            stmt.execute();


            erro = stmt.getString(1);
            entidade.setNum_func(Long.valueOf(stmt.getLong(2)));
            entidade.setAno(Short.valueOf(stmt.getShort(3)));
            entidade.setPeriodo(Byte.valueOf(stmt.getByte(4)));
            entidade.setUnidade_ens(stmt.getString(5));
            entidade.setData_aceite(stmt.getTimestamp(6));
            entidade.setImagem(stmt.getString(7));
            entidade.setCodigo_hash(stmt.getString(8));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Same as executePoI, for a_APoD_LY_DOCENTE_DISPON_IMG: only parameter 1 is read after
     * execute, and entidade is unchanged.
     */
    @Override
    protected String executePoD(Ly_docente_dispon_img entidade) {
        if(!existeEP(new StringBuilder("a_APoD_")
				  					  .append("LY_DOCENTE_DISPON_IMG")
				  					  .toString()))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_DISPON_IMG(?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2,entidade.getNum_func()!=null? new BigDecimal(entidade.getNum_func()):null);
            stmt.setBigDecimal(3,entidade.getAno()!=null? new BigDecimal(entidade.getAno()):null);
            stmt.setBigDecimal(4,entidade.getPeriodo()!=null? new BigDecimal(entidade.getPeriodo()):null);
            stmt.setString(5,entidade.getUnidade_ens());
            stmt.setTimestamp(6,entidade.getData_aceite()!=null? new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
            stmt.setString(7,entidade.getImagem());
            stmt.setString(8,entidade.getCodigo_hash());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();


            // The result is null if the procedure leaves parameter 1 as SQL NULL.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
