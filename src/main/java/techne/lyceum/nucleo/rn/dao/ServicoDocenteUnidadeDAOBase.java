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
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;

/**
 * Declared abstract, so only a subclass is instantiated. Each protected validator can be
 * overridden there on its own, because validarCampos and validarForeignKey only dispatch to the
 * helpers below.
 */
public abstract class ServicoDocenteUnidadeDAOBase extends ServicoDAO<Ly_docente_unidade> { 

    /**
     * The table name is returned as a literal. It is also written into every stored procedure name
     * below, so renaming the table means changing both places.
     */
    public String getTabela() { 
         return "LY_DOCENTE_UNIDADE";    
    }

    /**
     * Builds a new list on every call, so a caller may modify the result without affecting later
     * calls. Each entry is a DataMap with exactly three keys: nomeColuna, tipoColuna and
     * tamanhoColuna. The size values here must stay equal to the numeric limits in
     * validarTamanhoCampos, or the declared and enforced sizes drift apart.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        
        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "FACULDADE");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", 20);
        listaColunas.add(faculdade);
        
        DataMap depto = new DataMap();
        depto.put("nomeColuna", "DEPTO");
        depto.put("tipoColuna", "T_CODIGO");
        depto.put("tamanhoColuna", 20);
        listaColunas.add(depto);
        
        // NUM_FUNC is the only numeric column. Its size of 15 is enforced against the decimal text
        // of the number, not against a byte or digit precision.
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);
        
        // ATIVO and CHEFE are one-character T_SIMNAO columns. The size check only limits them to
        // one character; nothing in this class restricts which character is stored.
        DataMap ativo = new DataMap();
        ativo.put("nomeColuna", "ATIVO");
        ativo.put("tipoColuna", "T_SIMNAO");
        ativo.put("tamanhoColuna", 1);
        listaColunas.add(ativo);
        
        // CLASSIFICACAO and SINDICATO use the plain varchar type instead of a T_ domain type, each
        // with a limit of 40 characters.
        DataMap classificacao = new DataMap();
        classificacao.put("nomeColuna", "CLASSIFICACAO");
        classificacao.put("tipoColuna", "varchar");
        classificacao.put("tamanhoColuna", 40);
        listaColunas.add(classificacao);
        
        DataMap cargo = new DataMap();
        cargo.put("nomeColuna", "CARGO");
        cargo.put("tipoColuna", "T_CODIGO");
        cargo.put("tamanhoColuna", 20);
        listaColunas.add(cargo);
        
        DataMap sindicato = new DataMap();
        sindicato.put("nomeColuna", "SINDICATO");
        sindicato.put("tipoColuna", "varchar");
        sindicato.put("tamanhoColuna", 40);
        listaColunas.add(sindicato);
        
        DataMap chefe = new DataMap();
        chefe.put("nomeColuna", "CHEFE");
        chefe.put("tipoColuna", "T_SIMNAO");
        chefe.put("tamanhoColuna", 1);
        listaColunas.add(chefe);
        
        // The two FL_FIELD columns hold up to 2000 characters each, matching the 2000 limit
        // checked in validarTamanhoCampos.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);
        
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);
        
        return listaColunas;
    }
    
    /**
     * Turns a message key into display text. MensagemLyceum.get is consulted first: if it returns
     * anything other than the key itself, that configured text wins. If it echoes the key back,
     * the built-in Portuguese default for that key is returned. A key not listed here is returned
     * unchanged, so a mistyped key appears as the raw key in the exception text. Example: for the
     * depto.nao.informado key with no configured text, the result is "Campo depto não informado.".
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_docente_unidade.cadastro.campo.faculdade.nao.informado")) {
                // A lookup result equal to the key means no configured message exists. When one
                // does exist, MensagemLyceum.get is called a second time to return it.
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Campo faculdade não informado.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.faculdade.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo faculdade não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.campo.depto.nao.informado")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Campo depto não informado.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.depto.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo depto não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.campo.num_func.nao.informado")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Campo num_func não informado.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.num_func.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo num_func não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.campo.ativo.nao.informado")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Campo ativo não informado.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.ativo.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo ativo não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.classificacao.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo classificacao não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.cargo.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo cargo não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.sindicato.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo sindicato não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.chefe.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo chefe não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo fl_field_01 não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Tamanho do campo fl_field_02 não permitido.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.docenteunidade.nao.cadastrado")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "DocenteUnidade não cadastrado.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.docenteunidade.ja.cadastrado")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "DocenteUnidade já cadastrado.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.insercao.nao.permitida.nao.existe.depto.associado.a.docenteunidade")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Inserção não permitida: não existe Depto associado a DocenteUnidade.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.alteracao.nao.permitida.nao.existe.depto.associado.a.docenteunidade")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Alteração não permitida: não existe Depto associado a DocenteUnidade.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docenteunidade")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Inserção não permitida: não existe Docente associado a DocenteUnidade.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docenteunidade")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Alteração não permitida: não existe Docente associado a DocenteUnidade.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.insercao.nao.permitida.nao.existe.cargo.associado.a.docenteunidade")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Inserção não permitida: não existe Cargo associado a DocenteUnidade.";
            
        } else if (chave.equals("lyceum.ly_docente_unidade.cadastro.alteracao.nao.permitida.nao.existe.cargo.associado.a.docenteunidade")) {
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                return "Alteração não permitida: não existe Cargo associado a DocenteUnidade.";
            
        }
        // Any key not matched above falls through to here and is used as the message itself.
        return chave;
    }
    
    /**
     * Rejects a null or empty value, as judged by Validacoes.ehNullOuVazio, for FACULDADE, DEPTO,
     * NUM_FUNC and ATIVO. The checks run in that order and throw on the first miss, so only one
     * missing field is reported per call. The remaining six columns may be null.
     */
    protected void validarNull(Ly_docente_unidade entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.campo.faculdade.nao.informado"));
        
            if (Validacoes.ehNullOuVazio(entidade.getDepto()))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.campo.depto.nao.informado"));
        
            if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.campo.num_func.nao.informado"));
        
            if (Validacoes.ehNullOuVazio(entidade.getAtivo()))
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.campo.ativo.nao.informado"));
        
    }
    
    /**
     * Null values are skipped here and left to validarNull. Each limit equals the tamanhoColuna
     * declared for that column, and the checks stop at the first oversized field, in column order.
     */
    protected void validarTamanhoCampos(Ly_docente_unidade entidade) {
        
            if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.faculdade.nao.permitido"));
        
            if (entidade.getDepto() != null && entidade.getDepto().length() > 20)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.depto.nao.permitido"));
        
            // NUM_FUNC is measured through its decimal string, so a minus sign counts toward the
            // limit. For example, 123456789012345 (15 characters) passes, while 1234567890123456
            // and -123456789012345 (16 characters each) fail.
            if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.num_func.nao.permitido"));
        
            if (entidade.getAtivo() != null && entidade.getAtivo().length() > 1)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.ativo.nao.permitido"));
        
            if (entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.classificacao.nao.permitido"));
        
            if (entidade.getCargo() != null && entidade.getCargo().length() > 20)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.cargo.nao.permitido"));
        
            if (entidade.getSindicato() != null && entidade.getSindicato().length() > 40)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.sindicato.nao.permitido"));
        
            if (entidade.getChefe() != null && entidade.getChefe().length() > 1)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.chefe.nao.permitido"));
        
            if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        
            if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        
    }
    
    /**
     * Picks which entity to check for each operation. INSERCAO checks the new entity and REMOCAO
     * the old one. ALTERACAO checks both, new first, so a problem in the incoming values is
     * reported before one in the stored values. Any other operation passes through with no checks.
     */
    @Override
    protected void validarCampos(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    @Override
    protected void validarPrimaryKey(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
        // Each branch asks getRepositorio().existePK about the entity's PK for Ly_docente_unidade,
        // but they treat a null PK differently, as traced below.
        boolean existe = false;
        
        if (operacao == OperacaoDAO.REMOCAO) {
            // For REMOCAO the record must exist. A null PK and a PK the repository does not find
            // both raise nao.cadastrado.
            existe = !(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_unidade.class));
            if (!existe)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.docenteunidade.nao.cadastrado"));
            
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For ALTERACAO a null PK counts as existing, so only a non-null PK that existePK
            // cannot find raises nao.cadastrado. The new entity's key is the one looked up, so an
            // update that changes key fields passes only when the new key already exists.
            existe = !(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_unidade.class));
            if (!existe)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.docenteunidade.nao.cadastrado"));
            
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // For INSERCAO a null PK skips the lookup and passes. A non-null PK that already
            // exists raises ja.cadastrado.
            existe = (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_unidade.class));
            if (existe)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro.docenteunidade.ja.cadastrado"));
            
        }
    }
    
    /**
     * On insert or update, requires the (DEPTO, FACULDADE) pair to exist in LY_DEPTO; REMOCAO is
     * never checked. The check is skipped when either part is null, leaving absence to
     * validarNull. On ALTERACAO it is also skipped when neither part changed, which saves a query
     * for updates that keep the department.
     */
    protected void validarForeignKeyFkLyDocenDepDocenLyDepto(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getDepto() == null || entidadeNova.getFaculdade() == null)
                return;
            // Both new values are non-null at this point, so equals is called on them. A null old
            // value makes equals false, and the lookup then runs.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDepto().equals(entidadeVelha.getDepto()) && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
                return;
            
            // The SQL text is constant. The entity's values go only into the params map, under the
            // names used after the colons, :depto and :faculdade.
            StringBuilder sbSQL = new StringBuilder();
            sbSQL.append(" SELECT DISTINCT 1 FROM LY_DEPTO WHERE ");
            sbSQL.append(" LY_DEPTO.DEPTO = :depto ");
            sbSQL.append(" AND ");
            sbSQL.append(" LY_DEPTO.FACULDADE = :faculdade ");
                    
            Map<String, Object> params = new HashMap<String, Object>();
            
            params.put("depto", entidadeNova.getDepto());
            params.put("faculdade", entidadeNova.getFaculdade());
                    
            boolean existe = false;
            // The query returns a row exactly when a matching department exists, and the boolean
            // from existeRegistroSql decides whether to throw.
            existe = getRepositorio().existeRegistroSql(sbSQL.toString(), params);
            if (!existe)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.depto.associado.a.docenteunidade"));
            
        }
    }
    
    /**
     * Same pattern for the teacher: NUM_FUNC must exist in LY_DOCENTE on insert, and on update
     * only when it differs from the stored value. A null NUM_FUNC skips the lookup, and REMOCAO is
     * never checked.
     */
    protected void validarForeignKeyFkLyDocenDocenteULyDocen(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getNum_func() == null)
                return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
                return;
            
            StringBuilder sbSQL = new StringBuilder();
            sbSQL.append(" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE ");
            sbSQL.append(" LY_DOCENTE.NUM_FUNC = :num_func ");
                    
            Map<String, Object> params = new HashMap<String, Object>();
            
            params.put("num_func", entidadeNova.getNum_func());
                    
            boolean existe = false;
            existe = getRepositorio().existeRegistroSql(sbSQL.toString(), params);
            if (!existe)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.docenteunidade"));
            
        }
    }
    
    /**
     * CARGO is optional, since validarNull does not require it, so a null cargo skips the lookup.
     * A non-null cargo must exist in LY_CARGO.CARGO on insert, and on update only when it changed.
     */
    protected void validarForeignKeyFkLyDocUnidLyCargo(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCargo() == null)
                return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCargo().equals(entidadeVelha.getCargo()))
                return;
            
            StringBuilder sbSQL = new StringBuilder();
            sbSQL.append(" SELECT DISTINCT 1 FROM LY_CARGO WHERE ");
            sbSQL.append(" LY_CARGO.CARGO = :cargo ");
                    
            Map<String, Object> params = new HashMap<String, Object>();
            
            params.put("cargo", entidadeNova.getCargo());
                    
            boolean existe = false;
            existe = getRepositorio().existeRegistroSql(sbSQL.toString(), params);
            if (!existe)
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_unidade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cargo.associado.a.docenteunidade"));
            
        }
    }
    
    /**
     * Runs the three reference checks in a fixed order: department, teacher, cargo. When several
     * are broken, the department error is the one thrown. Each helper ignores REMOCAO by itself,
     * so nothing is filtered here.
     */
    @Override
    protected void validarForeignKey(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyDocenDepDocenLyDepto(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyDocenDocenteULyDocen(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyDocUnidLyCargo(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Calls a_APrI_LY_DOCENTE_UNIDADE only when existeEP reports that it exists. Otherwise it
     * returns null without touching the entity. The result is whatever the procedure left in
     * parameter 1, which may itself be null.
     */
    @Override
    protected String executePrI(Ly_docente_unidade entidade) {
        if (!existeEP("a_APrI_LY_DOCENTE_UNIDADE"))
            return null;
        // Only the CallableStatement is inside the try-with-resources. The connection comes from
        // the repository and is left open.
        Connection conn = getRepositorio().getConnection();
        // This empty initial value is never returned: the only return path first replaces erro
        // with parameter 1.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_UNIDADE(?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameters 2 to 11 follow the column order of getDefinicaoColunas. Each one is both
            // sent and registered as output, so the procedure can alter the entity before it is
            // used further.
            // Parameter 1 is sent as null and read back after execution. It is the only channel
            // for the error text this method returns.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDepto());
            // NUM_FUNC is sent as a BigDecimal, matching the NUMERIC type registered for parameter
            // 4. A null NUM_FUNC is sent as SQL NULL.
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(5, entidade.getAtivo());
            stmt.setString(6, entidade.getClassificacao());
            stmt.setString(7, entidade.getCargo());
            stmt.setString(8, entidade.getSindicato());
            stmt.setString(9, entidade.getChefe());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        
            stmt.execute();
            erro = stmt.getString(1);
            // Every column of the entity is overwritten with the procedure's output, including
            // columns the procedure did not change. A procedure must therefore hand back each
            // value it wants to keep.
            entidade.setFaculdade(stmt.getString(2));
            entidade.setDepto(stmt.getString(3));
            entidade.setNum_func(stmt.getLong(4));
            entidade.setAtivo(stmt.getString(5));
            entidade.setClassificacao(stmt.getString(6));
            entidade.setCargo(stmt.getString(7));
            entidade.setSindicato(stmt.getString(8));
            entidade.setChefe(stmt.getString(9));
            entidade.setFl_field_01(stmt.getString(10));
            entidade.setFl_field_02(stmt.getString(11));
        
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
     * Sends the same eleven values as executePrI, but only parameter 1 is registered as output.
     * The entity is left untouched, and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_docente_unidade entidade) {
        if (!existeEP("a_APoI_LY_DOCENTE_UNIDADE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_UNIDADE(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDepto());
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(5, entidade.getAtivo());
            stmt.setString(6, entidade.getClassificacao());
            stmt.setString(7, entidade.getCargo());
            stmt.setString(8, entidade.getSindicato());
            stmt.setString(9, entidade.getChefe());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
            stmt.execute();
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
     * Uses a 21-parameter layout. Parameter 1 carries the error text, 2–11 the stored (old) values
     * and 12–21 the new values, both groups in the same column order. The Java signature lists
     * entidadeNova first, while the call sends entidadeVelha's values first.
     */
    @Override
    protected String executePrU(Ly_docente_unidade entidadeNova, Ly_docente_unidade entidadeVelha) {
        if (!existeEP("a_APrU_LY_DOCENTE_UNIDADE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_UNIDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getFaculdade());
            stmt.setString(3, entidadeVelha.getDepto());
            stmt.setBigDecimal(4, (entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null));
            stmt.setString(5, entidadeVelha.getAtivo());
            stmt.setString(6, entidadeVelha.getClassificacao());
            stmt.setString(7, entidadeVelha.getCargo());
            stmt.setString(8, entidadeVelha.getSindicato());
            stmt.setString(9, entidadeVelha.getChefe());
            stmt.setString(10, entidadeVelha.getFl_field_01());
            stmt.setString(11, entidadeVelha.getFl_field_02());
            stmt.setString(12, entidadeNova.getFaculdade());
            stmt.setString(13, entidadeNova.getDepto());
            stmt.setBigDecimal(14, (entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null));
            stmt.setString(15, entidadeNova.getAtivo());
            stmt.setString(16, entidadeNova.getClassificacao());
            stmt.setString(17, entidadeNova.getCargo());
            stmt.setString(18, entidadeNova.getSindicato());
            stmt.setString(19, entidadeNova.getChefe());
            stmt.setString(20, entidadeNova.getFl_field_01());
            stmt.setString(21, entidadeNova.getFl_field_02());
            // Only parameters 1 and 12–21 are outputs. The procedure can rewrite the incoming
            // values but cannot change the old values sent in 2–11.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.CHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.CHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
        
            stmt.execute();
            erro = stmt.getString(1);
        
            // Each field of entidadeNova is replaced by the procedure's output, so the new entity
            // carries the procedure's values afterwards; entidadeVelha is never modified.
            entidadeNova.setFaculdade(stmt.getString(12));
            entidadeNova.setDepto(stmt.getString(13));
            entidadeNova.setNum_func(stmt.getLong(14));
            entidadeNova.setAtivo(stmt.getString(15));
            entidadeNova.setClassificacao(stmt.getString(16));
            entidadeNova.setCargo(stmt.getString(17));
            entidadeNova.setSindicato(stmt.getString(18));
            entidadeNova.setChefe(stmt.getString(19));
            entidadeNova.setFl_field_01(stmt.getString(20));
            entidadeNova.setFl_field_02(stmt.getString(21));
        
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
     * Uses the same 21-parameter layout as executePrU, but reads back only the error text, so
     * neither entity changes.
     */
    @Override
    protected String executePoU(Ly_docente_unidade entidadeNova, Ly_docente_unidade entidadeVelha) {
        if (!existeEP("a_APoU_LY_DOCENTE_UNIDADE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_UNIDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getFaculdade());
            stmt.setString(3, entidadeVelha.getDepto());
            stmt.setBigDecimal(4, (entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null));
            stmt.setString(5, entidadeVelha.getAtivo());
            stmt.setString(6, entidadeVelha.getClassificacao());
            stmt.setString(7, entidadeVelha.getCargo());
            stmt.setString(8, entidadeVelha.getSindicato());
            stmt.setString(9, entidadeVelha.getChefe());
            stmt.setString(10, entidadeVelha.getFl_field_01());
            stmt.setString(11, entidadeVelha.getFl_field_02());
            stmt.setString(12, entidadeNova.getFaculdade());
            stmt.setString(13, entidadeNova.getDepto());
            stmt.setBigDecimal(14, (entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null));
            stmt.setString(15, entidadeNova.getAtivo());
            stmt.setString(16, entidadeNova.getClassificacao());
            stmt.setString(17, entidadeNova.getCargo());
            stmt.setString(18, entidadeNova.getSindicato());
            stmt.setString(19, entidadeNova.getChefe());
            stmt.setString(20, entidadeNova.getFl_field_01());
            stmt.setString(21, entidadeNova.getFl_field_02());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
            stmt.execute();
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
     * Uses the same eleven-parameter layout and write-back as executePrI, applied before a
     * removal. The given entity's fields are overwritten with the procedure's outputs, so any
     * later use of that entity sees those values.
     */
    @Override
    protected String executePrD(Ly_docente_unidade entidade) {
        if (!existeEP("a_APrD_LY_DOCENTE_UNIDADE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_UNIDADE(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDepto());
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(5, entidade.getAtivo());
            stmt.setString(6, entidade.getClassificacao());
            stmt.setString(7, entidade.getCargo());
            stmt.setString(8, entidade.getSindicato());
            stmt.setString(9, entidade.getChefe());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setFaculdade(stmt.getString(2));
            entidade.setDepto(stmt.getString(3));
            entidade.setNum_func(stmt.getLong(4));
            entidade.setAtivo(stmt.getString(5));
            entidade.setClassificacao(stmt.getString(6));
            entidade.setCargo(stmt.getString(7));
            entidade.setSindicato(stmt.getString(8));
            entidade.setChefe(stmt.getString(9));
            entidade.setFl_field_01(stmt.getString(10));
            entidade.setFl_field_02(stmt.getString(11));
        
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
     * Sends the same inputs as executePrD but reads back only parameter 1, returning the error
     * text and leaving the entity as it was.
     */
    @Override
    protected String executePoD(Ly_docente_unidade entidade) {
        if (!existeEP("a_APoD_LY_DOCENTE_UNIDADE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_UNIDADE(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDepto());
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(5, entidade.getAtivo());
            stmt.setString(6, entidade.getClassificacao());
            stmt.setString(7, entidade.getCargo());
            stmt.setString(8, entidade.getSindicato());
            stmt.setString(9, entidade.getChefe());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
            stmt.execute();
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

}
