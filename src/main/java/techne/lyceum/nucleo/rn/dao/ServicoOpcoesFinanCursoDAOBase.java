/*
 * Validates and persists rows of the LY_OPCOES_FINAN_CURSO table, each identified by a course
 * code, a numeric option and a faculty code. Before a write, validarCampos checks required fields
 * and lengths, validarPrimaryKey checks whether the key exists as the operation demands, and
 * validarForeignKey checks that the course exists in LY_CURSO and that the faculty/option pair
 * exists in LY_OPCOES_FINAN_UNID. Every failure is raised as a LyceumException whose text comes
 * from getErrorMessage, which prefers a localized message and falls back to a built-in Portuguese
 * default. The six execute methods each call an optional stored procedure for insert, update or
 * delete, and pass the three column values in the same order as getDefinicaoColunas.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_curso;

/**
 * Abstract, so only a subclass is instantiated; the generic parameter ties every method here to
 * Ly_opcoes_finan_curso entities.
 */
public abstract class ServicoOpcoesFinanCursoDAOBase extends ServicoDAO<Ly_opcoes_finan_curso> {
    

	/**
	 * The same table name appears in the foreign-key SQL and in every stored procedure name below,
	 * so a rename must touch all of them.
	 */
	public String getTabela() {
		return "LY_OPCOES_FINAN_CURSO";
	}

	/**
	 * Builds a fresh list on each call, describing the three columns in key order: CURSO, OPCAO,
	 * FACULDADE. The sizes 20, 10 and 20 are the same limits that validarTamanhoCampos enforces,
	 * so change both together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap definicaoColuna;
		
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "CURSO");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", 20);
		listaColunas.add(definicaoColuna);
		
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "OPCAO");
		definicaoColuna.put("tipoColuna", "T_NUMERO");
		definicaoColuna.put("tamanhoColuna", 10);
		listaColunas.add(definicaoColuna);
		
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "FACULDADE");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", 20);
		listaColunas.add(definicaoColuna);
		
		return listaColunas;
	}

    /**
     * Resolves a message key in two steps. If MensagemLyceum.get returns something other than the
     * key itself, that text is used; otherwise the hard-coded Portuguese default for that key is
     * returned. A null chave throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.campo.curso.nao.informado")) {
			// A lookup that echoes the key back is taken to mean no localized text exists; the
			// lookup is then repeated to return the value.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curso não informado.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.campo.opcao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo opcao não informado.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.tamanho.campo.opcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo opcao não permitido.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo faculdade não informado.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo faculdade não permitido.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.opcoesfinancurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcoesFinanCurso não cadastrado.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.opcoesfinancurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcoesFinanCurso já cadastrado.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoesfinancurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curso associado a OpcoesFinanCurso.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoesfinancurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curso associado a OpcoesFinanCurso.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.insercao.nao.permitida.nao.existe.opcoesfinanunid.associado.a.opcoesfinancurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe OpcoesFinanUnid associado a OpcoesFinanCurso.";
		}
		else if(chave.equals("lyceum.ly_opcoes_finan_curso.cadastro.alteracao.nao.permitida.nao.existe.opcoesfinanunid.associado.a.opcoesfinancurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe OpcoesFinanUnid associado a OpcoesFinanCurso.";
		}
    	// Any key not listed falls through unchanged, including one built from an operation other
    	// than insercao or alteracao.
    	return chave;
    }
	
    /**
     * Rejects a missing value in each of the three key columns, checked in the order curso, opcao,
     * faculdade, so only the first missing field is reported.
     */
    protected void validarNull(Ly_opcoes_finan_curso entidade, boolean validaIdentity) {
    	
        if(Validacoes.ehNullOuVazio(entidade.getCurso())) {
        	throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.campo.curso.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getOpcao())) {
        	throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.campo.opcao.nao.informado"));
        }
		if(Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.campo.faculdade.nao.informado"));
		}
    }    
	
	/**
	 * Null values pass here and are left to validarNull. Opcao is measured by its decimal string:
	 * 1234567890 (10 chars) passes, 12345678901 (11) fails, and a minus sign counts, so
	 * -1234567890 is 11 chars and fails.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_finan_curso entidade) {
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if(entidade.getOpcao() != null && entidade.getOpcao().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.tamanho.campo.opcao.nao.permitido"));
		}
		if(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
	}
	
	/**
	 * INSERCAO checks only the new entity, REMOCAO only the old one, and ALTERACAO both, new
	 * first, so a fault in the new values is reported before any in the old. Any other operation
	 * passes unchecked.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_finan_curso entidadeVelha, Ly_opcoes_finan_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova); 
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
    }

	@Override
	protected void validarPrimaryKey(Ly_opcoes_finan_curso entidadeVelha, Ly_opcoes_finan_curso entidadeNova, OperacaoDAO operacao) {
		
		// Deletion needs a non-null key that already exists in the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_finan_curso.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.opcoesfinancurso.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update is rejected only when the new key is present but not stored; a null new
			// key skips the check.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_finan_curso.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.opcoesfinancurso.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion is rejected when the key already exists; a null key is let through here.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_finan_curso.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_curso.cadastro.opcoesfinancurso.ja.cadastrado"));
			}
		}
	}
	

    /**
     * Only inserts and updates are checked, so deletes never reach the query. A null curso skips
     * the check entirely.
     */
    protected void validarForeignKeyFkLyOpcoeOpCursoLyCurso(Ly_opcoes_finan_curso entidadeVelha, Ly_opcoes_finan_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
    		if (entidadeNova.getCurso() == null) return;
    		// an unchanged reference needs no new check
    		if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) return;
    		// DISTINCT 1 only tests for existence. The course code is bound as the named parameter
    		// :curso rather than concatenated into the SQL.
    		String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
	    	if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation. For example, INSERCAO yields
				// "lyceum.ly_opcoes_finan_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoesfinancurso",
				// which getErrorMessage maps to its default. This works only when
				// operacao.toString() lowercases to insercao or alteracao.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opcoes_finan_curso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.opcoesfinancurso").toString()));
			}
		}
	}
    /**
     * Checks the composite reference (faculdade, opcao) against LY_OPCOES_FINAN_UNID; both parts
     * must be non-null for any query to run.
     */
    protected void validarForeignKeyFkLyOpcoeOpUnidCLyOpcoe(Ly_opcoes_finan_curso entidadeVelha, Ly_opcoes_finan_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
    		if (entidadeNova.getFaculdade() == null || entidadeNova.getOpcao() == null) return;
    		// an unchanged reference needs no new check
    		if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()) && entidadeNova.getOpcao().equals(entidadeVelha.getOpcao())) return;
    		// The update skip needs both parts unchanged. Changing only opcao from 1 to 2 with the
    		// same faculdade still runs this query, with the new pair.
    		String query = " SELECT DISTINCT 1 FROM LY_OPCOES_FINAN_UNID WHERE  LY_OPCOES_FINAN_UNID.FACULDADE = :faculdade  AND  LY_OPCOES_FINAN_UNID.OPCAO = :opcao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			params.put("opcao", entidadeNova.getOpcao());
	    	if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opcoes_finan_curso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcoesfinanunid.associado.a.opcoesfinancurso").toString()));
			}
		}
	}
    
    /**
     * The course check runs first, so when both references are missing the course error is the one
     * raised.
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_finan_curso entidadeVelha, Ly_opcoes_finan_curso entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyOpcoeOpCursoLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcoeOpUnidCLyOpcoe(entidadeVelha, entidadeNova, operacao);
	}
	

	/**
	 * Returns null without touching the database when existeEP reports the procedure absent.
	 * Otherwise it returns the procedure's first output, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_opcoes_finan_curso entidade) {
		
		if(!existeEP("a_APrI_LY_OPCOES_FINAN_CURSO")) return null;
		
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Slot 1 carries error text out. Slots 2 to 4 carry curso, opcao and faculdade in, and
		// because they are also registered as outputs, carry them back out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_FINAN_CURSO(?,?,?,?)}")) {
		    	stmt.setString(1, null);
		    	stmt.setString(2, entidade.getCurso());
		    	// Opcao is sent as a BigDecimal built from its long value, matching the NUMERIC
		    	// out type; a null opcao is sent as SQL NULL.
		    	stmt.setBigDecimal(3, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().longValue()) : null);
		    	stmt.setString(4, entidade.getFaculdade());
    
		    	stmt.registerOutParameter(1, Types.VARCHAR);
		    	stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.NUMERIC);
				stmt.registerOutParameter(4, Types.VARCHAR);
		    	
		    	stmt.execute();
		    	
		    	erro = stmt.getString(1);
	    		
		    	// The values returned by the procedure overwrite those on the entity, so any
		    	// change the procedure makes to them is kept.
		    	entidade.setCurso(stmt.getString(2));
				// JDBC getLong returns 0 when the output is SQL NULL, so a null opcao comes back
				// as 0.
				entidade.setOpcao(stmt.getLong(3));
				entidade.setFaculdade(stmt.getString(4));
		    	
				return erro;
		} catch (SQLException e) {
			// Whatever the error code, the SQLException is rethrown as a
			// TechneApplicationException carrying only its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	

	/**
	 * Same call pattern as executePrI, but only the error text is read back; the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoI(Ly_opcoes_finan_curso entidade) {
		
		if(!existeEP("a_APoI_LY_OPCOES_FINAN_CURSO")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_FINAN_CURSO(?,?,?,?)}")) {
		    	stmt.setString(1, null);
		    	stmt.setString(2, entidade.getCurso());
		    	stmt.setBigDecimal(3, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().longValue()) : null);
		    	stmt.setString(4, entidade.getFaculdade());
    
		    	stmt.registerOutParameter(1, Types.VARCHAR);
		    	
		    	stmt.execute();
		    	
		    	erro = stmt.getString(1);
	    		return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	


	
	/**
	 * The Java parameters come new then old, while the procedure receives the old values in slots
	 * 2 to 4 and the new ones in slots 5 to 7.
	 */
	@Override
	protected String executePrU(Ly_opcoes_finan_curso entidadeNova, Ly_opcoes_finan_curso entidadeVelha) {
		
		if(!existeEP("a_APrU_LY_OPCOES_FINAN_CURSO")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_FINAN_CURSO(?,?,?,?,?,?,?)}")) {
		    	stmt.setString(1, null);
		    	stmt.setString(2, entidadeVelha.getCurso());
		    	stmt.setBigDecimal(3, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao().longValue()) : null);
		    	stmt.setString(4, entidadeVelha.getFaculdade());
		    	stmt.setString(5, entidadeNova.getCurso());
		    	stmt.setBigDecimal(6, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao().longValue()) : null);
		    	stmt.setString(7, entidadeNova.getFaculdade());
    
		    	stmt.registerOutParameter(1, Types.VARCHAR);
		    	// Only the new-value slots are registered as outputs, so only entidadeNova is
		    	// rewritten; the old values are input-only.
		    	stmt.registerOutParameter(5, Types.VARCHAR);
				stmt.registerOutParameter(6, Types.NUMERIC);
				stmt.registerOutParameter(7, Types.VARCHAR);
		    	
		    	stmt.execute();
		    	
		    	erro = stmt.getString(1);
	    		
		    	entidadeNova.setCurso(stmt.getString(5));
				entidadeNova.setOpcao(stmt.getLong(6));
				entidadeNova.setFaculdade(stmt.getString(7));
		    	
				return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	

    /**
     * Passes the same seven arguments as executePrU but reads back only the error text, leaving
     * both entities as they are.
     */
    @Override
	protected String executePoU(Ly_opcoes_finan_curso entidadeNova, Ly_opcoes_finan_curso entidadeVelha) {
		
		if(!existeEP("a_APoU_LY_OPCOES_FINAN_CURSO")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_FINAN_CURSO(?,?,?,?,?,?,?)}")) {
		    	stmt.setString(1, null);
		    	stmt.setString(2, entidadeVelha.getCurso());
		    	stmt.setBigDecimal(3, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao().longValue()) : null);
		    	stmt.setString(4, entidadeVelha.getFaculdade());
		    	stmt.setString(5, entidadeNova.getCurso());
		    	stmt.setBigDecimal(6, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao().longValue()) : null);
		    	stmt.setString(7, entidadeNova.getFaculdade());
    
		    	stmt.registerOutParameter(1, Types.VARCHAR);
		    	
		    	stmt.execute();
		    	erro = stmt.getString(1);
				return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Registers all four slots as outputs and copies slots 2 to 4 back into the entity, as
	 * executePrI does for inserts.
	 */
	@Override
	protected String executePrD(Ly_opcoes_finan_curso entidade) {
		
		if(!existeEP("a_APrD_LY_OPCOES_FINAN_CURSO")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_FINAN_CURSO(?,?,?,?)}")) {
		    	stmt.setString(1, null);    	
		    	stmt.setString(2, entidade.getCurso());
		    	stmt.setBigDecimal(3, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().longValue()) : null);
		    	stmt.setString(4, entidade.getFaculdade());
    
		    	stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.NUMERIC);
				stmt.registerOutParameter(4, Types.VARCHAR);
		    	
		    	stmt.execute();
	    		
		    	erro = stmt.getString(1);
	    		
		    	entidade.setCurso(stmt.getString(2));
				entidade.setOpcao(stmt.getLong(3));
				entidade.setFaculdade(stmt.getString(4));
		    	
				return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	

	/**
	 * Like executePoI, it sends the three key values and returns only the error text from slot 1.
	 */
	@Override
	protected String executePoD(Ly_opcoes_finan_curso entidade) {
		
		if(!existeEP("a_APoD_LY_OPCOES_FINAN_CURSO")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_FINAN_CURSO(?,?,?,?)}")) {
		    	stmt.setString(1, null);
		    	stmt.setString(2, entidade.getCurso());
		    	stmt.setBigDecimal(3, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().longValue()) : null);
		    	stmt.setString(4, entidade.getFaculdade());
    
		    	stmt.registerOutParameter(1, Types.VARCHAR);
		    	
		    	stmt.execute();
		    	
		    	erro = stmt.getString(1);
	    		
				return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	

}
