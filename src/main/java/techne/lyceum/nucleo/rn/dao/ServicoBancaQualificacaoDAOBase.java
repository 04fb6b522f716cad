/*
 * Validates and persists rows of the LY_BANCA_QUALIFICACAO table for the generic ServicoDAO
 * framework, supplying the table name, a column description list and the hook methods the base
 * type declares. The validation hooks check required fields, field lengths against the sizes
 * listed in getDefinicaoColunas, primary-key presence in the repository, and two foreign-key
 * lookups run as SQL against LY_DOCENTE and LY_DADOS_QUALIFICACAO. Every failure throws
 * LyceumException with text from getErrorMessage, which prefers a MensagemLyceum translation and
 * falls back to built-in Portuguese text. Six execute methods each call a stored procedure, when
 * existeEP finds it, passing the row's columns in getDefinicaoColunas order and returning the
 * procedure's error text. Three of them also copy the procedure's output values back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_banca_qualificacao;

/**
 * Abstract; the methods here only fill in the table-specific parts, while getRepositorio and
 * existeEP are inherited and not defined in this class.
 */
public abstract class ServicoBancaQualificacaoDAOBase extends ServicoDAO<Ly_banca_qualificacao> {
    public ServicoBancaQualificacaoDAOBase() {
    }
    
    public String getTabela() {
        return "LY_BANCA_QUALIFICACAO";
    }
    
    /**
     * Builds a fresh list on each call, one DataMap per column with the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The order matters: the stored-procedure calls below bind the
     * same nine columns to arguments 2 to 10 in this order, and the sizes are the limits
     * validarTamanhoCampos enforces, so a change here must be matched in both places.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        DataMap qualificacao = new DataMap();
        qualificacao.put("nomeColuna", "QUALIFICACAO");
        qualificacao.put("tipoColuna", "T_NUMERO_PEQUENO");
        qualificacao.put("tamanhoColuna", 3);
        listaColunas.add(qualificacao);
        DataMap bancaqualif = new DataMap();
        bancaqualif.put("nomeColuna", "BANCAQUALIF");
        bancaqualif.put("tipoColuna", "T_NUMERO_PEQUENO");
        bancaqualif.put("tamanhoColuna", 3);
        listaColunas.add(bancaqualif);
        DataMap nivel = new DataMap();
        nivel.put("nomeColuna", "NIVEL");
        nivel.put("tipoColuna", "T_ALFALARGE");
        nivel.put("tamanhoColuna", 100);
        listaColunas.add(nivel);
        DataMap nota = new DataMap();
        nota.put("nomeColuna", "NOTA");
        nota.put("tipoColuna", "T_ALFAMEDIUM");
        nota.put("tamanhoColuna", 50);
        listaColunas.add(nota);
        // APROVADO holds a single character and is the one column the procedure calls register as
        // CHAR rather than VARCHAR or NUMERIC.
        DataMap aprovado = new DataMap();
        aprovado.put("nomeColuna", "APROVADO");
        aprovado.put("tipoColuna", "T_SIMNAO");
        aprovado.put("tamanhoColuna", 1);
        listaColunas.add(aprovado);
        DataMap nome_docente = new DataMap();
        nome_docente.put("nomeColuna", "NOME_DOCENTE");
        nome_docente.put("tipoColuna", "T_ALFALARGE");
        nome_docente.put("tamanhoColuna", 100);
        listaColunas.add(nome_docente);
        DataMap id_banca_qualificacao = new DataMap();
        id_banca_qualificacao.put("nomeColuna", "ID_BANCA_QUALIFICACAO");
        id_banca_qualificacao.put("tipoColuna", "T_NUMERO");
        id_banca_qualificacao.put("tamanhoColuna", 10);
        listaColunas.add(id_banca_qualificacao);
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key it asks MensagemLyceum first and
     * treats an answer equal to the key itself as having no translation, in which case the
     * hard-coded Portuguese fallback is returned. Example: if MensagemLyceum.get gives back the
     * key unchanged for the campo.aluno.nao.informado key, the result is "Campo aluno não
     * informado.". A null key fails on the first equals call.
     */
    public String getErrorMessage(String chave) {
                 
        // Branches are tested top to bottom with case-sensitive String.equals, and the first exact
        // match returns.
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo num_func não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.campo.aluno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo aluno não informado."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aluno não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.campo.qualificacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo qualificacao não informado."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.qualificacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo qualificacao não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.campo.bancaqualif.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo bancaqualif não informado."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.bancaqualif.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo bancaqualif não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.nivel.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nivel não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.nota.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nota não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.aprovado.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aprovado não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.nome_docente.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nome_docente não permitido."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.campo.id_banca_qualificacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_banca_qualificacao não informado."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.id_banca_qualificacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_banca_qualificacao não permitido."; 
        }  
         
        // This key is the one validarPrimaryKey throws for both removal and alteration when the
        // record is not found.
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.bancaqualificacao.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "BancaQualificacao não cadastrado."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.bancaqualificacao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "BancaQualificacao já cadastrado."; 
        }  
         
        // The four foreign-key keys differ only in the insercao or alteracao part, which the two
        // foreign-key validators build at run time from the operation, so these strings must stay
        // in step with that concatenation.
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.bancaqualificacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Docente associado a BancaQualificacao."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.bancaqualificacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Docente associado a BancaQualificacao."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.insercao.nao.permitida.nao.existe.dadosqualificacao.associado.a.bancaqualificacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe DadosQualificacao associado a BancaQualificacao."; 
        }  
         
        if (chave.equals("lyceum.ly_banca_qualificacao.cadastro.alteracao.nao.permitida.nao.existe.dadosqualificacao.associado.a.bancaqualificacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe DadosQualificacao associado a BancaQualificacao."; 
        }  
         
        // A key that matches no branch comes back unchanged, so the user sees the raw key rather
        // than an exception.
        return chave;
    }

    
    /**
     * Checks the mandatory columns in a fixed order and throws on the first one missing, so only
     * one problem is reported per call. num_func, nivel, nota, aprovado and nome_docente are not
     * checked here. validaIdentity decides whether id_banca_qualificacao is required:
     * validarCampos passes false for insertion and true for removal and alteration.
     */
    protected void validarNull(Ly_banca_qualificacao entidade, boolean validaIdentity) {        
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.campo.aluno.nao.informado"));
        }            
        if (Validacoes.ehNullOuVazio(entidade.getQualificacao())) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.campo.qualificacao.nao.informado"));
        }            
        if (Validacoes.ehNullOuVazio(entidade.getBancaqualif())) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.campo.bancaqualif.nao.informado"));
        }        
        // With validaIdentity false, a missing id never throws, whatever Validacoes reports.
        if (Validacoes.ehNullOuVazio(entidade.getId_banca_qualificacao()) && validaIdentity) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.campo.id_banca_qualificacao.nao.informado"));
        }
    }
    
    /**
     * Rejects values longer than the sizes declared in getDefinicaoColunas; null values are
     * skipped. Numeric fields are measured by the length of their toString text, so every digit
     * and a minus sign count: qualificacao 999 gives "999", length 3, and passes, while 1000 gives
     * length 4 and throws, and -99 also has length 3 and passes.
     */
    protected void validarTamanhoCampos(Ly_banca_qualificacao entidade) {        
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        if (entidade.getQualificacao() != null && entidade.getQualificacao().toString().length() > 3) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.qualificacao.nao.permitido"));
        }
        if (entidade.getBancaqualif() != null && entidade.getBancaqualif().toString().length() > 3) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.bancaqualif.nao.permitido"));
        }
        if (entidade.getNivel() != null && entidade.getNivel().length() > 100) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.nivel.nao.permitido"));
        }
        if (entidade.getNota() != null && entidade.getNota().length() > 50) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.nota.nao.permitido"));
        }
        if (entidade.getAprovado() != null && entidade.getAprovado().length() > 1) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.aprovado.nao.permitido"));
        }
        if (entidade.getNome_docente() != null && entidade.getNome_docente().length() > 100) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.nome_docente.nao.permitido"));
        }
        // An id of 12345678901 has 11 characters and throws; the id is checked whenever it is set,
        // insertion included.
        if (entidade.getId_banca_qualificacao() != null && entidade.getId_banca_qualificacao().toString().length() > 10) {
           throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.tamanho.campo.id_banca_qualificacao.nao.permitido"));
        }
    }
    
    /**
     * Chooses which record to check by operation: insertion checks only the new record, removal
     * only the old one, and alteration checks both, new first, so a problem in the new values is
     * reported before one in the stored values. Any other OperacaoDAO value passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_banca_qualificacao entidadeVelha, Ly_banca_qualificacao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // False here because the id is not required on insertion.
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
    
    /**
     * Confirms through the repository that the key exists before removal or alteration; insertion
     * gets no key check in this method. For removal, a null key counts as missing and throws. For
     * alteration, a null key on the new record skips the lookup entirely, so only a non-null key
     * that is absent throws.
     */
    @Override
    protected void validarPrimaryKey(Ly_banca_qualificacao entidadeVelha, Ly_banca_qualificacao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(
                    entidadeVelha.getPK(),  Ly_banca_qualificacao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.bancaqualificacao.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new record's key is the one looked up, so an alteration that changes key values
            // fails unless the new key already exists.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(
                    entidadeNova.getPK(),  Ly_banca_qualificacao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro.bancaqualificacao.nao.cadastrado"));
            }
        }
    }    
    
    /**
     * Checks that the num_func on the new record exists in LY_DOCENTE, for insertion and
     * alteration only. A null num_func is allowed and skips the lookup. An alteration that keeps
     * the same num_func skips it too, so the row can still be edited while that value is left
     * alone.
     */
    protected void validarForeignKeyFkLyBancaDocenteQLyDocen(Ly_banca_qualificacao entidadeVelha, Ly_banca_qualificacao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getNum_func() == null) {
                return;
            }
            // entidadeNova's num_func is non-null at this point, so equals cannot fail on it; a
            // null old value simply counts as a change.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
                return;
            }
            // DISTINCT 1 only tests for existence; the value goes in as the named parameter
            // num_func rather than being concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE " +
                    " LY_DOCENTE.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            if (!getRepositorio().existeRegistroSql(
                           query.toString(), params)) {
                // The key is built from the operation's lowercased text: when operacao.toString()
                // reads INSERCAO this gives the cadastro.insercao.nao.permitida key listed in
                // getErrorMessage. Text that matches no entry comes back from getErrorMessage as
                // the raw key.
                throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.bancaqualificacao"));
            }
        }
    }
    
    /**
     * Checks the composite reference (aluno, qualificacao) against LY_DADOS_QUALIFICACAO for
     * insertion and alteration. If either part is null the check is skipped. In an alteration the
     * lookup is skipped only when both parts equal the old record's. Example: changing
     * qualificacao from 1 to 2 with the same aluno queries for that aluno with qualificacao 2.
     */
    protected void validarForeignKeyFkLyBancaQualifBaLyDados(Ly_banca_qualificacao entidadeVelha, Ly_banca_qualificacao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAluno() == null || entidadeNova.getQualificacao() == null) {
                return;
            }
            // Both parts of entidadeNova are non-null here; a null part on the old record makes
            // equals return false, which counts as a change.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getAluno().equals(entidadeVelha.getAluno())
                    && entidadeNova.getQualificacao().equals(entidadeVelha.getQualificacao())) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_DADOS_QUALIFICACAO WHERE " +
                    " LY_DADOS_QUALIFICACAO.ALUNO = :aluno " +
                    " AND  LY_DADOS_QUALIFICACAO.QUALIFICACAO = :qualificacao ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            params.put("qualificacao", entidadeNova.getQualificacao());
            if (!getRepositorio().existeRegistroSql(
                           query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_banca_qualificacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.dadosqualificacao.associado.a.bancaqualificacao"));
            }
        }
    }
    
    /**
     * The docente check runs first, so when both references fail, the docente message is the one
     * thrown.
     */
    @Override
    protected void validarForeignKey(Ly_banca_qualificacao entidadeVelha, Ly_banca_qualificacao entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyBancaDocenteQLyDocen(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyBancaQualifBaLyDados(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Calls a_APrI_LY_BANCA_QUALIFICACAO with the entity's values and returns its error text. Null
     * means existeEP did not find the procedure and no call is made. Arguments 2 to 10 are in/out:
     * after the call the entity is overwritten with whatever the procedure left in them, so the
     * procedure can change or fill values, the id included.
     */
    @Override
    protected String executePrI(Ly_banca_qualificacao entidade) {
        if (!existeEP("a_APrI_LY_BANCA_QUALIFICACAO")) {
            return null;
        }
        
        // The connection comes from the repository; the try-with-resources below closes only the
        // statement and leaves the connection open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
                
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BANCA_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?)}")) {      
            // Argument 1 is the error text returned by the procedure. Arguments 2 to 10 follow the
            // column order of getDefinicaoColunas.
            // The error slot goes in empty. It is also registered as an output, so whatever the
            // procedure writes there is returned.
            stmt.setString(1, null);
            
 
            // Whole-number fields are turned into BigDecimal to match the NUMERIC registration of
            // their slots; a null field is bound as SQL NULL.
            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getQualificacao() != null ? new BigDecimal(entidade.getQualificacao()) : null);
            stmt.setBigDecimal(5, entidade.getBancaqualif() != null ? new BigDecimal(entidade.getBancaqualif()) : null);
            stmt.setString(6, entidade.getNivel());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getAprovado());
            stmt.setString(9, entidade.getNome_docente());
            stmt.setBigDecimal(10, entidade.getId_banca_qualificacao() != null ? new BigDecimal(entidade.getId_banca_qualificacao()) : null);
 
                        
            // Registering slots 2 to 10 as outputs too makes them in/out; the SQL types here must
            // agree with the binders above: NUMERIC for the BigDecimal slots, CHAR for APROVADO
            // and VARCHAR for the other text.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);

            
            stmt.execute();
            
            // If the procedure writes nothing to the error slot, getString gives null, the same
            // value returned when the procedure is absent.
            erro = stmt.getString(1);
            
            // num_func and the id test getObject first, so SQL NULL stays null. qualificacao and
            // bancaqualif use getShort directly, which under JDBC returns 0 for SQL NULL, so a
            // null there comes back as 0.
            entidade.setNum_func(stmt.getObject(2) == null ? null : stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setQualificacao(stmt.getShort(4));
            entidade.setBancaqualif(stmt.getShort(5));
            entidade.setNivel(stmt.getString(6));
            entidade.setNota(stmt.getString(7));
            entidade.setAprovado(stmt.getString(8));
            entidade.setNome_docente(stmt.getString(9));
            entidade.setId_banca_qualificacao(stmt.getObject(10) == null ? null : stmt.getLong(10));

            
            // The procedure's error text is returned as is; no check on it is made here.
            return erro;
        } catch (java.sql.SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
            // carrying only the message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
    
    /**
     * Binds the same values as executePrI, but only the error slot is registered as an output. The
     * procedure receives the values, but nothing it does to them is copied back into the entity.
     */
    @Override
    protected String executePoI(Ly_banca_qualificacao entidade) {
        if (!existeEP("a_APoI_LY_BANCA_QUALIFICACAO")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BANCA_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?)}")) {      
            stmt.setString(1, null);
            
 
            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getQualificacao() != null ? new BigDecimal(entidade.getQualificacao()) : null);
            stmt.setBigDecimal(5, entidade.getBancaqualif() != null ? new BigDecimal(entidade.getBancaqualif()) : null);
            stmt.setString(6, entidade.getNivel());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getAprovado());
            stmt.setString(9, entidade.getNome_docente());
            stmt.setBigDecimal(10, entidade.getId_banca_qualificacao() != null ? new BigDecimal(entidade.getId_banca_qualificacao()) : null);
 
                        
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        

            
            stmt.execute();
            
            // The only output read; the entity keeps the values it had before the call.
            erro = stmt.getString(1);
            
            

            
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
        
    /**
     * Passes both records: slots 2 to 10 carry entidadeVelha and 11 to 19 carry entidadeNova, each
     * in column order, even though the method takes the new record first. Only the new-record
     * slots are registered as outputs, so the procedure can adjust the values written back into
     * entidadeNova while the old values are input only.
     */
    @Override
    protected String executePrU(Ly_banca_qualificacao entidadeNova, Ly_banca_qualificacao entidadeVelha) {
        if (!existeEP("a_APrU_LY_BANCA_QUALIFICACAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BANCA_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {      
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setBigDecimal(4, entidadeVelha.getQualificacao() != null ? new BigDecimal(entidadeVelha.getQualificacao()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getBancaqualif() != null ? new BigDecimal(entidadeVelha.getBancaqualif()) : null);
            stmt.setString(6, entidadeVelha.getNivel());
            stmt.setString(7, entidadeVelha.getNota());
            stmt.setString(8, entidadeVelha.getAprovado());
            stmt.setString(9, entidadeVelha.getNome_docente());
            stmt.setBigDecimal(10, entidadeVelha.getId_banca_qualificacao() != null ? new BigDecimal(entidadeVelha.getId_banca_qualificacao()) : null);
 
 
            stmt.setBigDecimal(11, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setString(12, entidadeNova.getAluno());
            stmt.setBigDecimal(13, entidadeNova.getQualificacao() != null ? new BigDecimal(entidadeNova.getQualificacao()) : null);
            stmt.setBigDecimal(14, entidadeNova.getBancaqualif() != null ? new BigDecimal(entidadeNova.getBancaqualif()) : null);
            stmt.setString(15, entidadeNova.getNivel());
            stmt.setString(16, entidadeNova.getNota());
            stmt.setString(17, entidadeNova.getAprovado());
            stmt.setString(18, entidadeNova.getNome_docente());
            stmt.setBigDecimal(19, entidadeNova.getId_banca_qualificacao() != null ? new BigDecimal(entidadeNova.getId_banca_qualificacao()) : null);
                        
            // Slots 2 to 10 are never registered, so they stay input only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.CHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.NUMERIC);

            
            
            stmt.execute();

            erro = stmt.getString(1);
            
            // num_func keeps the getObject null test, but the id in slot 19 is read with getLong
            // alone. So SQL NULL there becomes 0, as it does in the two short columns.
            entidadeNova.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
            entidadeNova.setAluno(stmt.getString(12));
            entidadeNova.setQualificacao(stmt.getShort(13));
            entidadeNova.setBancaqualif(stmt.getShort(14));
            entidadeNova.setNivel(stmt.getString(15));
            entidadeNova.setNota(stmt.getString(16));
            entidadeNova.setAprovado(stmt.getString(17));
            entidadeNova.setNome_docente(stmt.getString(18));
            entidadeNova.setId_banca_qualificacao(stmt.getLong(19));

            
            
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
    
    /**
     * Sends the old and new records in the same 19-slot layout as executePrU but registers only
     * the error text, so neither entity is changed by the call.
     */
    @Override
    protected String executePoU(Ly_banca_qualificacao entidadeNova, Ly_banca_qualificacao entidadeVelha) {
        if (!existeEP("a_APoU_LY_BANCA_QUALIFICACAO")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BANCA_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {      
            stmt.setString(1, null);
            
            stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setBigDecimal(4, entidadeVelha.getQualificacao() != null ? new BigDecimal(entidadeVelha.getQualificacao()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getBancaqualif() != null ? new BigDecimal(entidadeVelha.getBancaqualif()) : null);
            stmt.setString(6, entidadeVelha.getNivel());
            stmt.setString(7, entidadeVelha.getNota());
            stmt.setString(8, entidadeVelha.getAprovado());
            stmt.setString(9, entidadeVelha.getNome_docente());
            stmt.setBigDecimal(10, entidadeVelha.getId_banca_qualificacao() != null ? new BigDecimal(entidadeVelha.getId_banca_qualificacao()) : null);


            stmt.setBigDecimal(11, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setString(12, entidadeNova.getAluno());
            stmt.setBigDecimal(13, entidadeNova.getQualificacao() != null ? new BigDecimal(entidadeNova.getQualificacao()) : null);
            stmt.setBigDecimal(14, entidadeNova.getBancaqualif() != null ? new BigDecimal(entidadeNova.getBancaqualif()) : null);
            stmt.setString(15, entidadeNova.getNivel());
            stmt.setString(16, entidadeNova.getNota());
            stmt.setString(17, entidadeNova.getAprovado());
            stmt.setString(18, entidadeNova.getNome_docente());
            stmt.setBigDecimal(19, entidadeNova.getId_banca_qualificacao() != null ? new BigDecimal(entidadeNova.getId_banca_qualificacao()) : null);
                        
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        
            stmt.execute();
            
            // The error text is the only result; entidadeNova and entidadeVelha are left as they
            // were.
            erro = stmt.getString(1);
            
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
        
    
    /**
     * Uses the same ten-slot layout and write-back as executePrI for the single record passed in.
     * Here, though, the id is read with getLong alone, so an SQL NULL id comes back as 0.
     */
    @Override
    protected String executePrD(Ly_banca_qualificacao entidade) {
        if (!existeEP("a_APrD_LY_BANCA_QUALIFICACAO")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
                
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BANCA_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?)}")) {      
            stmt.setString(1, null);
            
            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getQualificacao() != null ? new BigDecimal(entidade.getQualificacao()) : null);
            stmt.setBigDecimal(5, entidade.getBancaqualif() != null ? new BigDecimal(entidade.getBancaqualif()) : null);
            stmt.setString(6, entidade.getNivel());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getAprovado());
            stmt.setString(9, entidade.getNome_docente());
            stmt.setBigDecimal(10, entidade.getId_banca_qualificacao() != null ? new BigDecimal(entidade.getId_banca_qualificacao()) : null);

                       
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);

            
            stmt.execute();
            
            erro = stmt.getString(1);
            
            // As in executePrI, only num_func is guarded against SQL NULL through getObject.
            entidade.setNum_func(stmt.getObject(2) == null ? null : stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setQualificacao(stmt.getShort(4));
            entidade.setBancaqualif(stmt.getShort(5));
            entidade.setNivel(stmt.getString(6));
            entidade.setNota(stmt.getString(7));
            entidade.setAprovado(stmt.getString(8));
            entidade.setNome_docente(stmt.getString(9));
            entidade.setId_banca_qualificacao(stmt.getLong(10));

            
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
    
    /**
     * Works like executePoI for this record: the values are input only, and the returned error
     * text is the only result.
     */
    @Override
    protected String executePoD(Ly_banca_qualificacao entidade) {
        if (!existeEP("a_APoD_LY_BANCA_QUALIFICACAO")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BANCA_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?)}")) {      
            stmt.setString(1, null);
            
 
            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getQualificacao() != null ? new BigDecimal(entidade.getQualificacao()) : null);
            stmt.setBigDecimal(5, entidade.getBancaqualif() != null ? new BigDecimal(entidade.getBancaqualif()) : null);
            stmt.setString(6, entidade.getNivel());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getAprovado());
            stmt.setString(9, entidade.getNome_docente());
            stmt.setBigDecimal(10, entidade.getId_banca_qualificacao() != null ? new BigDecimal(entidade.getId_banca_qualificacao()) : null);

            
                        
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        

            
            stmt.execute();
            
            // The only value read back; the entity is not modified.
            erro = stmt.getString(1);
            
            

            
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }           
}
