/*
 * Holds the table-specific rules for rows of LY_TURMA_CURSO, which link a class (disciplina,
 * turma, ano, semestre) to a curso and carry three vacancy counts. It describes the eight columns,
 * turns message keys into text, and checks entities before a write. The checks cover required
 * fields, field sizes, whether the primary key exists, and whether the referenced LY_CURSO and
 * LY_TURMA rows exist. Six execute methods call optional stored procedures around insert, update
 * and delete. They exchange the entity's eight fields with each procedure and return the error
 * text the procedure leaves in parameter 1. Every hook branches on OperacaoDAO or on which execute
 * method was invoked, and all of them read the same eight entity fields.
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
import techne.lyceum.nucleo.tabela.Ly_turma_curso;

/**
 * Abstract, so it is used through a subclass; it fills in the ServicoDAO hooks for Ly_turma_curso
 * and keeps no fields of its own, so all state lives in the entities passed in and in the
 * repository.
 */
public abstract class ServicoTurmaCursoDAOBase extends ServicoDAO<Ly_turma_curso>
{
    /**
     * The table name; the stored procedure names in the execute methods end with the same suffix.
     */
    public String getTabela()
    {
        return "LY_TURMA_CURSO";
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
     * and tamanhoColuna. The order (disciplina, turma, ano, semestre, curso, vagas,
     * vagas_calouros, vagas_veteranos) is the same order the execute methods use for procedure
     * parameters 2 to 9. The sizes match the limits that validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // Text key column; size 20 is also the maximum string length accepted by
        // validarTamanhoCampos for disciplina.
        DataMap DISCIPLINA = new DataMap();
        
        DISCIPLINA.put("nomeColuna", "DISCIPLINA");
        DISCIPLINA.put("tipoColuna", "T_CODIGO");
        DISCIPLINA.put("tamanhoColuna", 20);
        listaColunas.add(DISCIPLINA);
        
        DataMap TURMA = new DataMap();
        
        TURMA.put("nomeColuna", "TURMA");
        TURMA.put("tipoColuna", "T_CODIGO");
        TURMA.put("tamanhoColuna", 20);
        listaColunas.add(TURMA);
        
        // Size 4 matches the check on the decimal text of the Short ano, so 1234 passes while
        // 12345 (five characters) is rejected.
        DataMap ANO = new DataMap();
        
        ANO.put("nomeColuna", "ANO");
        ANO.put("tipoColuna", "T_ANO");
        ANO.put("tamanhoColuna", 4);
        listaColunas.add(ANO);
        
        // Size 2 matches the semestre check on its Byte value's text: 12 passes and 100 fails.
        DataMap SEMESTRE = new DataMap();
        
        SEMESTRE.put("nomeColuna", "SEMESTRE");
        SEMESTRE.put("tipoColuna", "T_SEMESTRE2");
        SEMESTRE.put("tamanhoColuna", 2);
        listaColunas.add(SEMESTRE);
        
        DataMap CURSO = new DataMap();
        
        CURSO.put("nomeColuna", "CURSO");
        CURSO.put("tipoColuna", "T_CODIGO");
        CURSO.put("tamanhoColuna", 20);
        listaColunas.add(CURSO);
        
        // The three vacancy counts share type T_NUMERO and size 10; only VAGAS is also required by
        // validarNull, so the other two may be null.
        DataMap VAGAS = new DataMap();
        
        VAGAS.put("nomeColuna", "VAGAS");
        VAGAS.put("tipoColuna", "T_NUMERO");
        VAGAS.put("tamanhoColuna", 10);
        listaColunas.add(VAGAS);
        
        DataMap VAGAS_CALOUROS = new DataMap();
        
        VAGAS_CALOUROS.put("nomeColuna", "VAGAS_CALOUROS");
        VAGAS_CALOUROS.put("tipoColuna", "T_NUMERO");
        VAGAS_CALOUROS.put("tamanhoColuna", 10);
        listaColunas.add(VAGAS_CALOUROS);
        
        DataMap VAGAS_VETERANOS = new DataMap();
        
        VAGAS_VETERANOS.put("nomeColuna", "VAGAS_VETERANOS");
        VAGAS_VETERANOS.put("tipoColuna", "T_NUMERO");
        VAGAS_VETERANOS.put("tamanhoColuna", 10);
        listaColunas.add(VAGAS_VETERANOS);
            
        return listaColunas;
    }
    
    /**
     * Turns a message key into display text. For each of the nineteen known keys it asks
     * MensagemLyceum for a translation and returns it, unless the result equals the key itself. In
     * that case it returns the built-in Portuguese sentence for that key. Any other key is
     * returned unchanged. For example, the key for a missing disciplina gives the MensagemLyceum
     * text when one differs from the key, or "Campo disciplina não informado." otherwise.
     */
    public String getErrorMessage(String chave)
    {
        if (chave.equals("lyceum.ly_turma_curso.cadastro.campo.disciplina.nao.informado")) {
            // A lookup result identical to the key is treated as "no translation", which is what
            // triggers the fallback text; the same test repeats in every branch below.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo turma não informado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo turma não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.campo.semestre.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo semestre não informado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo semestre não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo curso não informado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo curso não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.campo.vagas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo vagas não informado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.vagas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo vagas não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.vagas_calouros.nao.permitido")) {
            // vagas_calouros and vagas_veteranos have only size keys, because validarNull never
            // requires them.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo vagas_calouros não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.tamanho.campo.vagas_veteranos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo vagas_veteranos não permitido.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.turmacurso.nao.cadastrado")) {
            // Raised by validarPrimaryKey for removal and alteration when the key is absent from
            // the table.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "TurmaCurso não cadastrado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.turmacurso.ja.cadastrado")) {
            // Raised by validarPrimaryKey on insertion when an entity with the same non-null key
            // is already stored.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "TurmaCurso já cadastrado.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.turmacurso")) {
            // This key and the three that follow are not written out literally elsewhere; the
            // foreign-key checks build them from the operation name, so only the insercao and
            // alteracao variants have text here.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe Curso associado a TurmaCurso.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.turmacurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe Curso associado a TurmaCurso.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.turmacurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe Turma associado a TurmaCurso.";
        } else if (chave.equals("lyceum.ly_turma_curso.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.turmacurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe Turma associado a TurmaCurso.";
        }
            
        // Fallback for unknown keys, including any dynamically built key whose operation segment
        // has no branch above.
        return chave;
    }
    
    /**
     * Throws LyceumException for the first missing required field, checked in the fixed order
     * disciplina, turma, ano, semestre, curso, vagas, so only one message is reported even when
     * several fields are empty. Validacoes.ehNullOuVazio is applied to both the string fields and
     * the numeric ones; vagas_calouros and vagas_veteranos are not checked.
     */
    protected void validarNull(Ly_turma_curso entidade, boolean validaIdentity)
    {
        //gera exceções de campos obrigatórios não informados
        if(Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.campo.disciplina.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getTurma())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.campo.turma.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.campo.ano.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.campo.semestre.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.campo.curso.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getVagas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.campo.vagas.nao.informado"));
        }
      
    }

    /**
     * Rejects values longer than their column size. Null fields are skipped here, because missing
     * required fields are caught by validarNull. Strings are measured by character count. Numbers
     * are measured by the length of their decimal toString, so a minus sign counts as one
     * character: an ano of -123 has four characters and passes, while -1234 fails.
     */
    protected void validarTamanhoCampos(Ly_turma_curso entidade)
    {
        //gera exceções de tamanho de campo não permitido
        if(entidade.getDisciplina()!=null){
            // Disciplina, turma and curso share the limit of 20 characters, the tamanhoColuna
            // value in getDefinicaoColunas.
            if(entidade.getDisciplina().length() > 20)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.disciplina.nao.permitido"));
            
        }
        if(entidade.getTurma()!=null){
            if(entidade.getTurma().length() > 20)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.turma.nao.permitido"));
            
        }
        if(entidade.getAno()!=null){
            if(entidade.getAno().toString().length() > 4)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.ano.nao.permitido"));
            
        }
        if(entidade.getSemestre()!=null){
            // Semestre is a Byte, so its text is at most four characters; the limit of 2 accepts 0
            // to 99 and -9 to -1, and rejects 100 or -10.
            if(entidade.getSemestre().toString().length() > 2)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.semestre.nao.permitido"));
            
        }
        if(entidade.getCurso()!=null){
            if(entidade.getCurso().length() > 20)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.curso.nao.permitido"));
            
        }
        if(entidade.getVagas()!=null){
            // Vagas is a Long, whose text can reach 20 characters; the limit of 10 accepts
            // 9999999999 and rejects 10000000000 or -1000000000.
            if(entidade.getVagas().toString().length() > 10)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.vagas.nao.permitido"));
            
        }
        if(entidade.getVagas_calouros()!=null){
            if(entidade.getVagas_calouros().toString().length() > 10)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.vagas_calouros.nao.permitido"));
            
        }
        if(entidade.getVagas_veteranos()!=null){
            if(entidade.getVagas_veteranos().toString().length() > 10)
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.tamanho.campo.vagas_veteranos.nao.permitido"));
            
        }
    }

    /**
     * Runs the required-field and size checks on whichever entity each operation acts on. The
     * checks only throw and never change the entity. Operations other than the three handled here
     * pass without any checks.
     */
    @Override
    protected void validarCampos(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova, OperacaoDAO operacao) 
    {
		
        if(operacao == OperacaoDAO.INSERCAO)
    	{
    		validarNull(entidadeNova, false);
    		validarTamanhoCampos(entidadeNova);
    	} 
    	else if(operacao == OperacaoDAO.REMOCAO)
    	{
    		// Removal validates only entidadeVelha; entidadeNova is not read on this path.
    		validarNull(entidadeVelha, true);
    		validarTamanhoCampos(entidadeVelha);
    	} 
    	else if(operacao == OperacaoDAO.ALTERACAO)
    	{
    		// On alteration both versions must be complete and within size; the new entity is
    		// checked first, so its errors are reported before any error in the stored one.
    		validarNull(entidadeNova, true);
    		validarTamanhoCampos(entidadeNova);
    		validarNull(entidadeVelha, true);
    		validarTamanhoCampos(entidadeVelha);
    	} 
    }

    /**
     * Looks up the primary key through the repository: it must exist for removal and alteration,
     * and must not exist for insertion. Each failure throws LyceumException with the matching
     * getErrorMessage text.
     */
    @Override
    protected void validarPrimaryKey(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova, OperacaoDAO operacao) 
    {
    	
        //verifica se o TurmaCurso existe
    	if(operacao == OperacaoDAO.REMOCAO) 
    	{
    		// The null test comes first and short-circuits, so existePK is never called with a
    		// null key; a removal without a key is reported as not registered.
    		if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_turma_curso.class)) 
    		{
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.turmacurso.nao.cadastrado"));
    		}		
    	} 
    	else if(operacao == OperacaoDAO.ALTERACAO) 
    	{
    		
    		// Unlike removal, an alteration whose new entity has a null key passes without any
    		// lookup.
    		if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_curso.class)) 
    		{
                throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.turmacurso.nao.cadastrado"));
    		}		
    	} 
    	else if(operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null)
    	{
    		// This branch is only reached when the key is non-null, so an insertion without a key
    		// skips the duplicate check.
    		if(getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_curso.class))
    		{
    				throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro.turmacurso.ja.cadastrado"));
    		}
    	}
    }

    
    /**
     * Checks that the curso referenced by the new entity exists in LY_CURSO, for insertion and
     * alteration only. It returns early when there is nothing to check, and throws LyceumException
     * when the query finds no row.
     */
    protected void validarForeignKeyFkLyTurmaCursoLyCurso(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova, OperacaoDAO operacao) 
    {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) 
        {
	    	// A null curso is not checked here; required-field rules belong to validarNull.
	    	if(entidadeNova.getCurso() == null) 
            {
            	return;
            }
	    	
	    	// An alteration that keeps the same curso skips the query, because the stored row
	    	// already references it.
	    	if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
		    {
				return;
		    }
            
	        // DISTINCT 1 yields at most one row, so existeRegistroSql only has to learn whether
	        // any match exists; the curso value is bound through the :curso named parameter from
	        // the map below rather than joined into the text.
	        String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
             
             Map<String, Object> params = new HashMap<String, Object>();
             params.put("curso", entidadeNova.getCurso());
             
             
	        if(!getRepositorio().existeRegistroSql(query.toString(), params))
            {
            	// The key is built from the lowercased text of operacao; it only matches a
            	// getErrorMessage branch when that text is insercao or alteracao, and otherwise
            	// the raw key itself becomes the exception message.
            	throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.turmacurso"));
            }
	    }
    }
    
    /**
     * Checks that the class identified by disciplina, turma, semestre and ano exists in LY_TURMA,
     * using the same early-return and message pattern as the curso check.
     */
    protected void validarForeignKeyFkLyTurmaCursoTurma(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova, OperacaoDAO operacao) 
    {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) 
        {
	    	// The composite reference is only checked when all four parts are present; if any one
	    	// is null, no query runs.
	    	if(entidadeNova.getDisciplina() == null || entidadeNova.getTurma() == null || entidadeNova.getSemestre() == null || entidadeNova.getAno() == null) 
            {
            	return;
            }
	    	
	    	// On alteration the query is skipped only when all four parts equal the stored ones.
	    	// If a stored part is null, equals returns false and the lookup still runs.
	    	if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAno().equals(entidadeVelha.getAno()))
		    {
				return;
		    }
            
	        // All four columns must match in the same LY_TURMA row; each is bound by name from the
	        // map below.
	        String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.SEMESTRE = :semestre  AND  LY_TURMA.ANO = :ano ";
             
             Map<String, Object> params = new HashMap<String, Object>();
             params.put("disciplina", entidadeNova.getDisciplina());
             params.put("turma", entidadeNova.getTurma());
             params.put("semestre", entidadeNova.getSemestre());
             params.put("ano", entidadeNova.getAno());
             
             
	        if(!getRepositorio().existeRegistroSql(query.toString(), params))
            {
            	throw new LyceumException(getErrorMessage("lyceum.ly_turma_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.turmacurso"));
            }
	    }
    }
    

    /**
     * The curso reference is checked before the turma reference, so when both are missing the
     * curso message is the one thrown.
     */
    @Override
    protected void validarForeignKey(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova, OperacaoDAO operacao) 
    {
    	validarForeignKeyFkLyTurmaCursoLyCurso(entidadeVelha, entidadeNova, operacao);
    	validarForeignKeyFkLyTurmaCursoTurma(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Calls the stored procedure a_APrI_LY_TURMA_CURSO when existeEP reports that it exists, and
     * otherwise returns null without touching the entity. The procedure receives the eight fields
     * as in/out parameters and may rewrite them; the new values are copied back into entidade. The
     * return value is the text the procedure leaves in parameter 1.
     */
    @Override
    protected String executePrI(Ly_turma_curso entidade) 
    {
        //existeEP realiza a validação se uma determinada Entidade Procedural existe
        if(!existeEP("a_APrI_LY_TURMA_CURSO")) 
    	{
    		return null;
    	} 
    	
        // Only the CallableStatement is closed by try-with-resources; the repository's connection
        // is left open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TURMA_CURSO(?,?,?,?,?,?,?,?,?)}")) 
        {
        	//chama a Entidade Procedural

            //Setando parâmetros de entrada.
			stmt.setString(1,null);
            // Parameter 1 is bound to null and later registered for output, so it acts as in/out
            // and carries the procedure's error text back; parameters 2 to 9 follow the column
            // order of getDefinicaoColunas.
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            // Numeric fields go through BigDecimal, and a null field is sent as SQL NULL; ano uses
            // its short value and semestre its byte value.
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getCurso());
            // The Long vacancy counts convert to BigDecimal exactly, with no rounding.
            stmt.setBigDecimal(7, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
            stmt.setBigDecimal(8, entidade.getVagas_calouros() != null ? new BigDecimal(entidade.getVagas_calouros()) : null);
            stmt.setBigDecimal(9, entidade.getVagas_veteranos() != null ? new BigDecimal(entidade.getVagas_veteranos()) : null);

            //Setando parâmetros de saída.
			stmt.registerOutParameter(1, Types.VARCHAR);
            // Registering 2 to 9 as outputs is what lets the procedure's changes to the fields
            // reach the Java entity after execute.
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.execute();
    		// Read after execute; the value may be null when the procedure leaves the parameter
    		// empty.
    		erro = stmt.getString(1);

            //Carregar atributos de saída da EP para a Entidade Java
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            // The getString null test comes first because JDBC getShort, getByte and getLong
            // return 0 for SQL NULL; without it a NULL would be stored as zero instead of null.
            entidade.setAno(stmt.getString(4)!=null ? Short.valueOf(stmt.getShort(4)) : null);
            entidade.setSemestre(stmt.getString(5)!=null ? Byte.valueOf(stmt.getByte(5)) : null);
            entidade.setCurso(stmt.getString(6));
            entidade.setVagas(stmt.getString(7)!=null ? Long.valueOf(stmt.getLong(7)) : null);
            entidade.setVagas_calouros(stmt.getString(8)!=null ? Long.valueOf(stmt.getLong(8)) : null);
            entidade.setVagas_veteranos(stmt.getString(9)!=null ? Long.valueOf(stmt.getLong(9)) : null);

         } 
        catch(SQLException e)
        {
        	// Whatever the vendor error code, the SQLException message is rethrown wrapped in
        	// TechneApplicationException, so callers never receive the SQLException itself.
        	if(e.getErrorCode() > 50000)
            { 
            	throw new TechneApplicationException(e.getMessage());
            } 
            else 
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returned as is, whether it is null or text from the procedure.
        return erro;
    }
    
    /**
     * Same call pattern as executePrI but for a_APoI_LY_TURMA_CURSO: the eight fields are sent as
     * inputs only, so the entity is never changed, and only the parameter 1 text is returned.
     */
    @Override
    protected String executePoI(Ly_turma_curso entidade) 
    {
        //existeEP realiza a validação se uma determinada Entidade Procedural existe
        if(!existeEP("a_APoI_LY_TURMA_CURSO")) 
    	{
    		return null;
    	}
    	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TURMA_CURSO(?,?,?,?,?,?,?,?,?)}")) 
        {
        	//chama a Entidade Procedural

            //Setando parâmetros de entrada.
			stmt.setString(1,null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getCurso());
            stmt.setBigDecimal(7, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
            stmt.setBigDecimal(8, entidade.getVagas_calouros() != null ? new BigDecimal(entidade.getVagas_calouros()) : null);
            stmt.setBigDecimal(9, entidade.getVagas_veteranos() != null ? new BigDecimal(entidade.getVagas_veteranos()) : null);

            //Setando parâmetros de saída.
			stmt.registerOutParameter(1, Types.VARCHAR);
            // Only parameter 1 is registered for output, so there is nothing to copy back into
            // entidade.
            stmt.execute();
    		erro = stmt.getString(1);

         } 
        catch(SQLException e)
        {
        	if(e.getErrorCode() > 50000)
            { 
            	throw new TechneApplicationException(e.getMessage());
            } 
            else 
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }
    
    /**
     * Calls a_APrU_LY_TURMA_CURSO, when it exists, with seventeen parameters. Parameter 1 holds
     * the error text, 2 to 9 hold the stored entity's values, and 10 to 17 hold the new entity's
     * values. Only the new values are in/out, and they are copied back into entidadeNova after
     * execute. Note that the arguments arrive as (nova, velha), the reverse of the validation
     * hooks.
     */
    @Override
    protected String executePrU(Ly_turma_curso entidadeNova, Ly_turma_curso entidadeVelha) 
    {
        //existeEP realiza a validação se uma determinada Entidade Procedural existe
    	if(!existeEP("a_APrU_LY_TURMA_CURSO")) 
    	{
    		return null;
    	}
    	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TURMA_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
        	//chama a Entidade Procedural

            //Setando parâmetros de entrada.
			stmt.setString(1,null);
            // The stored values in 2 to 9 are sent as inputs only and are not registered for
            // output, so entidadeVelha is never modified.
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getCurso());
            stmt.setBigDecimal(7, entidadeVelha.getVagas() != null ? new BigDecimal(entidadeVelha.getVagas()) : null);
            stmt.setBigDecimal(8, entidadeVelha.getVagas_calouros() != null ? new BigDecimal(entidadeVelha.getVagas_calouros()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getVagas_veteranos() != null ? new BigDecimal(entidadeVelha.getVagas_veteranos()) : null);
            // Parameters 10 to 17 repeat the same column order for the new entity.
            stmt.setString(10, entidadeNova.getDisciplina());
            stmt.setString(11, entidadeNova.getTurma());
            stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(13, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setString(14, entidadeNova.getCurso());
            stmt.setBigDecimal(15, entidadeNova.getVagas() != null ? new BigDecimal(entidadeNova.getVagas()) : null);
            stmt.setBigDecimal(16, entidadeNova.getVagas_calouros() != null ? new BigDecimal(entidadeNova.getVagas_calouros()) : null);
            stmt.setBigDecimal(17, entidadeNova.getVagas_veteranos() != null ? new BigDecimal(entidadeNova.getVagas_veteranos()) : null);

            //Setando parâmetros de saída.
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.NUMERIC);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.NUMERIC);
            stmt.registerOutParameter(17, Types.NUMERIC);
            // After execute, parameter 1 holds the procedure's error text, and parameters 10 to 17
            // hold the possibly rewritten new values.
            stmt.execute();
    		erro = stmt.getString(1);

            //Carregar atributos de saída da EP para a Entidade Java
            entidadeNova.setDisciplina(stmt.getString(10));
            entidadeNova.setTurma(stmt.getString(11));
            // The same null test as in executePrI keeps SQL NULL from becoming 0 in ano, semestre
            // and the vacancy counts.
            entidadeNova.setAno(stmt.getString(12)!=null ? Short.valueOf(stmt.getShort(12)) : null);
            entidadeNova.setSemestre(stmt.getString(13)!=null ? Byte.valueOf(stmt.getByte(13)) : null);
            entidadeNova.setCurso(stmt.getString(14));
            entidadeNova.setVagas(stmt.getString(15)!=null ? Long.valueOf(stmt.getLong(15)) : null);
            entidadeNova.setVagas_calouros(stmt.getString(16)!=null ? Long.valueOf(stmt.getLong(16)) : null);
            entidadeNova.setVagas_veteranos(stmt.getString(17)!=null ? Long.valueOf(stmt.getLong(17)) : null);

         } 
        catch(SQLException e)
        {
        	if(e.getErrorCode() > 50000)
            { 
            	throw new TechneApplicationException(e.getMessage());
            } 
            else 
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }
    
    /**
     * Sends the same seventeen values to a_APoU_LY_TURMA_CURSO but reads back only parameter 1, so
     * neither entity is changed; returns null when existeEP reports the procedure is missing.
     */
    @Override
    protected String executePoU(Ly_turma_curso entidadeNova, Ly_turma_curso entidadeVelha) 
    {
        //existeEP realiza a validação se uma determinada Entidade Procedural existe
        if(!existeEP("a_APoU_LY_TURMA_CURSO")) 
    	{
    		return null;
    	} 
    	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TURMA_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
        	//chama a Entidade Procedural

            //Setando parâmetros de entrada.
			stmt.setString(1,null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getCurso());
            stmt.setBigDecimal(7, entidadeVelha.getVagas() != null ? new BigDecimal(entidadeVelha.getVagas()) : null);
            stmt.setBigDecimal(8, entidadeVelha.getVagas_calouros() != null ? new BigDecimal(entidadeVelha.getVagas_calouros()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getVagas_veteranos() != null ? new BigDecimal(entidadeVelha.getVagas_veteranos()) : null);
            stmt.setString(10, entidadeNova.getDisciplina());
            stmt.setString(11, entidadeNova.getTurma());
            stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(13, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setString(14, entidadeNova.getCurso());
            stmt.setBigDecimal(15, entidadeNova.getVagas() != null ? new BigDecimal(entidadeNova.getVagas()) : null);
            stmt.setBigDecimal(16, entidadeNova.getVagas_calouros() != null ? new BigDecimal(entidadeNova.getVagas_calouros()) : null);
            stmt.setBigDecimal(17, entidadeNova.getVagas_veteranos() != null ? new BigDecimal(entidadeNova.getVagas_veteranos()) : null);

            //Setando parâmetros de saída.
			stmt.registerOutParameter(1, Types.VARCHAR);
            // No output parameter besides 1 is registered, so no getter is called on 2 to 17.
            stmt.execute();
    		erro = stmt.getString(1);

         } 
        catch(SQLException e)
        {
        	if(e.getErrorCode() > 50000)
            { 
            	throw new TechneApplicationException(e.getMessage());
            } 
            else 
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Mirrors executePrI for a_APrD_LY_TURMA_CURSO: the eight fields of the entity being removed
     * are sent as in/out, any values the procedure rewrites are copied back into entidade, and the
     * parameter 1 text is returned.
     */
    @Override
    protected String executePrD(Ly_turma_curso entidade) 
    {
        //existeEP realiza a validação se uma determinada Entidade Procedural existe
        if(!existeEP("a_APrD_LY_TURMA_CURSO")) 
    	{
    		return null;
    	} 
    	
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TURMA_CURSO(?,?,?,?,?,?,?,?,?)}")) 
        {
        	//chama a Entidade Procedural

            //Setando parâmetros de entrada.
			stmt.setString(1,null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getCurso());
            stmt.setBigDecimal(7, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
            stmt.setBigDecimal(8, entidade.getVagas_calouros() != null ? new BigDecimal(entidade.getVagas_calouros()) : null);
            stmt.setBigDecimal(9, entidade.getVagas_veteranos() != null ? new BigDecimal(entidade.getVagas_veteranos()) : null);

            //Setando parâmetros de saída.
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.execute();
    		erro = stmt.getString(1);

            //Carregar atributos de saída da EP para a Entidade Java
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            // Values are checked with getString before the typed getter, so SQL NULL stays null
            // rather than becoming 0.
            entidade.setAno(stmt.getString(4)!=null ? Short.valueOf(stmt.getShort(4)) : null);
            entidade.setSemestre(stmt.getString(5)!=null ? Byte.valueOf(stmt.getByte(5)) : null);
            entidade.setCurso(stmt.getString(6));
            entidade.setVagas(stmt.getString(7)!=null ? Long.valueOf(stmt.getLong(7)) : null);
            entidade.setVagas_calouros(stmt.getString(8)!=null ? Long.valueOf(stmt.getLong(8)) : null);
            entidade.setVagas_veteranos(stmt.getString(9)!=null ? Long.valueOf(stmt.getLong(9)) : null);

         } 
        catch(SQLException e)
        {
        	if(e.getErrorCode() > 50000)
            { 
            	throw new TechneApplicationException(e.getMessage());
            } 
            else 
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }
    
    /**
     * Mirrors executePoI for a_APoD_LY_TURMA_CURSO: all eight fields are sent as inputs only, the
     * entity is left unchanged, and only the procedure's error text, or null when the procedure is
     * absent, is returned.
     */
    @Override
    protected String executePoD(Ly_turma_curso entidade) 
    {
        //existeEP realiza a validação se uma determinada Entidade Procedural existe
        if(!existeEP("a_APoD_LY_TURMA_CURSO")) 
    	{
    		return null;
    	} 
    	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TURMA_CURSO(?,?,?,?,?,?,?,?,?)}")) 
        {
        	//chama a Entidade Procedural

            //Setando parâmetros de entrada.
			stmt.setString(1,null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getCurso());
            stmt.setBigDecimal(7, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
            stmt.setBigDecimal(8, entidade.getVagas_calouros() != null ? new BigDecimal(entidade.getVagas_calouros()) : null);
            stmt.setBigDecimal(9, entidade.getVagas_veteranos() != null ? new BigDecimal(entidade.getVagas_veteranos()) : null);

            //Setando parâmetros de saída.
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
    		erro = stmt.getString(1);

         } 
        catch(SQLException e)
        {
        	if(e.getErrorCode() > 50000)
            { 
            	throw new TechneApplicationException(e.getMessage());
            } 
            else 
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returned as is, whether it is null or text from the procedure.
        return erro;
    }
}
