/*
 * Supplies the table name, column metadata, validation rules and optional stored-procedure hooks
 * for LY_FAIXA_EMPREGADOS records, which hold a code plus start and end numbers, as a ServicoDAO
 * subclass. Validation methods throw LyceumException with text from getErrorMessage, which prefers
 * a MensagemLyceum entry and falls back to a built-in Portuguese string. validarCampos,
 * validarPrimaryKey and validarReferencias branch on the OperacaoDAO value: insertion looks at the
 * new entity, removal at the old one, alteration at both. The execute hooks call a database
 * procedure only when existeEP reports it, pass the entity fields and return the procedure's error
 * output; the pre-insert, pre-update and pre-delete hooks also copy outputs back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_faixa_empregados;

public abstract class ServicoFaixaEmpregadosDAOBase extends ServicoDAO<Ly_faixa_empregados> {
	
	/**
	 * Returns the physical table name as a fixed upper-case literal.
	 */
	public String getTabela() {
		return "LY_FAIXA_EMPREGADOS";
	}

    /**
     * Builds a fresh list on each call with one descriptor map per column, in the order code,
     * start, end; each map carries the column name, a type tag and a size. The sizes 20, 10 and 10
     * are the same limits validarTamanhoCampos enforces, so changing one without the other lets
     * them disagree.
     */
    public List<DataMap> getDefinicaoColunas(){
    	List<DataMap> listaColunas = new ArrayList<DataMap>();
    	DataMap faixa_empregados = new DataMap();
    	faixa_empregados.put("nomeColuna", "FAIXA_EMPREGADOS");
    	faixa_empregados.put("tipoColuna", "T_CODIGO");
    	faixa_empregados.put("tamanhoColuna",20);
    	listaColunas.add(faixa_empregados);
    	DataMap inicio_faixa = new DataMap();
    	inicio_faixa.put("nomeColuna", "INICIO_FAIXA");
    	inicio_faixa.put("tipoColuna", "T_NUMERO");
    	inicio_faixa.put("tamanhoColuna",10);
    	listaColunas.add(inicio_faixa);
    	DataMap fim_faixa = new DataMap();
    	fim_faixa.put("nomeColuna", "FIM_FAIXA");
    	fim_faixa.put("tipoColuna", "T_NUMERO");
    	fim_faixa.put("tamanhoColuna",10);
    	listaColunas.add(fim_faixa);
        return listaColunas;
    }

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum; if the lookup
	 * returns something other than the key itself, that text wins, otherwise the hard-coded
	 * Portuguese default is used. Example: if the lookup returns the key for the code-not-informed
	 * key, the result is "Campo faixa_empregados não informado.".
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.campo.faixa_empregados.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Campo faixa_empregados não informado.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.tamanho.campo.faixa_empregados.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Tamanho do campo faixa_empregados não permitido.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.campo.inicio_faixa.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Campo inicio_faixa não informado.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.tamanho.campo.inicio_faixa.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Tamanho do campo inicio_faixa não permitido.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.campo.fim_faixa.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Campo fim_faixa não informado.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.tamanho.campo.fim_faixa.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Tamanho do campo fim_faixa não permitido.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.faixaempregados.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "FaixaEmpregados não cadastrado.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.faixaempregados.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "FaixaEmpregados já cadastrado.";
		}
		// This key is only reached through validarReferenceFkLyTrabalhoFaixaEmpregados, which
		// assembles it from the operation's text rather than passing it literally.
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.remocao.nao.permitida.existe.faixaempregados.associado.a.trabalho")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Remoção não permitida: existe FaixaEmpregados associado a Trabalho.";
		}
		if(chave.equals("lyceum.ly_faixa_empregados.cadastro.alteracao.nao.permitida.existe.faixaempregados.associado.a.trabalho")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
	        	return MensagemLyceum.get(chave);
			else
	    		return "Alteração não permitida: existe FaixaEmpregados associado a Trabalho.";
		}
		// Any key that matches none of the branches, including an assembled one, falls through and
		// becomes the message text itself.
		return chave;
	}
		   
	/**
	 * Checks the required fields in column order and throws on the first one
	 * Validacoes.ehNullOuVazio rejects, so an entity missing both start and end reports only the
	 * start.
	 */
	protected void validarNull(Ly_faixa_empregados entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getFaixa_empregados()))
			throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.campo.faixa_empregados.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getInicio_faixa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.campo.inicio_faixa.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getFim_faixa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.campo.fim_faixa.nao.informado"));
	}

	/**
	 * The code may hold at most 20 characters; the numbers are measured by the length of their
	 * string form, so at most 10 characters including any minus sign. Example: 9999999999 (10
	 * characters) passes, 10000000000 (11) fails, and -1234567890 fails because of its sign. Null
	 * fields are skipped here since validarNull covers them.
	 */
	protected void validarTamanhoCampos(Ly_faixa_empregados entidade) {
		if(entidade.getFaixa_empregados() != null && entidade.getFaixa_empregados().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.tamanho.campo.faixa_empregados.nao.permitido"));
		if(entidade.getInicio_faixa() != null && entidade.getInicio_faixa().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.tamanho.campo.inicio_faixa.nao.permitido"));
		if(entidade.getFim_faixa() != null && entidade.getFim_faixa().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.tamanho.campo.fim_faixa.nao.permitido"));
	}

    /**
     * Picks which entity to check from the operation; for alteration the new entity is checked
     * before the old one, so a bad new value is reported first. Operations other than these three
     * validate nothing.
     */
    @Override    
    protected void validarCampos(Ly_faixa_empregados entidadeVelha, Ly_faixa_empregados entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO) {
        	validarNull(entidadeNova,false);
            validarTamanhoCampos(entidadeNova);
        } else if(operacao == OperacaoDAO.REMOCAO) {
        	validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        } else if(operacao == OperacaoDAO.ALTERACAO) {
        	validarNull(entidadeNova,true);
            validarTamanhoCampos(entidadeNova);
        	validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

	/**
	 * On removal the old key must be non-null and exist in the repository. On alteration a
	 * non-null new key must exist, while a null one passes. On insertion a non-null new key must
	 * not already exist, while a null one passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_faixa_empregados entidadeVelha, Ly_faixa_empregados entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
            if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_faixa_empregados.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.faixaempregados.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_faixa_empregados.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.faixaempregados.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.INSERCAO) {
            if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_faixa_empregados.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_faixa_empregados.cadastro.faixaempregados.ja.cadastrado"));
		}
	}

	/**
	 * Blocks removing a band that LY_TRABALHO rows still reference through FAIXA_EMPREGADOS; every
	 * other operation passes through untouched. The existence query binds the old entity's code as
	 * a named parameter.
	 */
	protected void validarReferenceFkLyTrabalhoFaixaEmpregados(Ly_faixa_empregados entidadeVelha, Ly_faixa_empregados entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
       		String query = " SELECT DISTINCT 1 FROM LY_TRABALHO WHERE  LY_TRABALHO.FAIXA_EMPREGADOS = :faixa_empregados ";
        	Map<String, Object> params = new HashMap<>();
			params.put("faixa_empregados",entidadeVelha.getFaixa_empregados());
	       	// The message key embeds the operation's lowercased text; when that text is REMOCAO
	       	// the key matches the removal message in getErrorMessage, otherwise the raw key
	       	// becomes the message.
	       	if(getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_faixa_empregados.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.faixaempregados.associado.a.trabalho").toString()));
		}		
	}

	@Override
	protected void validarReferencias(Ly_faixa_empregados entidadeVelha, Ly_faixa_empregados entidadeNova, OperacaoDAO operacao) {
		// Runs the only reference rule, the LY_TRABALHO usage test.
		validarReferenceFkLyTrabalhoFaixaEmpregados(entidadeVelha,entidadeNova,operacao);
	}
	
	// Procedimentos de entrada (EP) opcionais: so executam se existirem no banco.
	@Override
	protected String executePrI(Ly_faixa_empregados entidade) {
		// When the procedure is absent the hook returns null without touching the entity or the
		// connection.
		if(!existeEP("a_APrI_LY_FAIXA_EMPREGADOS")) return null;
		// The connection comes from the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FAIXA_EMPREGADOS(?,?,?,?)}")) {
			// Parameter 1 is the error output; it is sent as null and registered as VARCHAR so the
			// procedure can return an error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_empregados());
			// Numbers are passed as BigDecimal, or as SQL NULL when the field is null.
			stmt.setBigDecimal(3, entidade.getInicio_faixa() != null ? new BigDecimal(entidade.getInicio_faixa()) : null);
			stmt.setBigDecimal(4, entidade.getFim_faixa() != null ? new BigDecimal(entidade.getFim_faixa()) : null);
			// Parameters 2 to 4 are also registered as outputs, making them in-out, so the
			// procedure can rewrite the code and both limits.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Outputs are copied back into the entity; getLong returns 0 for SQL NULL, so a limit
			// that comes back null becomes 0.
			entidade.setFaixa_empregados(stmt.getString(2));
			entidade.setInicio_faixa(stmt.getLong(3));
			entidade.setFim_faixa(stmt.getLong(4));
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so callers get
			// the same type whatever the error code.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	

	@Override
	protected String executePoI(Ly_faixa_empregados entidade) {
		if(!existeEP("a_APoI_LY_FAIXA_EMPREGADOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same call shape as the pre-insert hook, but only the error output is registered.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FAIXA_EMPREGADOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_empregados());
			stmt.setBigDecimal(3, entidade.getInicio_faixa() != null ? new BigDecimal(entidade.getInicio_faixa()) : null);
			stmt.setBigDecimal(4, entidade.getFim_faixa() != null ? new BigDecimal(entidade.getFim_faixa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// The fields are input only here, so nothing the procedure does to them reaches the
			// entity.
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	

	@Override
	protected String executePrU(Ly_faixa_empregados entidadeNova, Ly_faixa_empregados entidadeVelha) {
		if(!existeEP("a_APrU_LY_FAIXA_EMPREGADOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Old values go in positions 2 to 4 and new values in 5 to 7, letting the procedure
		// compare them.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FAIXA_EMPREGADOS(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getFaixa_empregados());
			stmt.setBigDecimal(3, entidadeVelha.getInicio_faixa() != null ? new BigDecimal(entidadeVelha.getInicio_faixa()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getFim_faixa() != null ? new BigDecimal(entidadeVelha.getFim_faixa()) : null);
			stmt.setString(5, entidadeNova.getFaixa_empregados());
			stmt.setBigDecimal(6, entidadeNova.getInicio_faixa() != null ? new BigDecimal(entidadeNova.getInicio_faixa()) : null);
			stmt.setBigDecimal(7, entidadeNova.getFim_faixa() != null ? new BigDecimal(entidadeNova.getFim_faixa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value positions are in-out; the old entity is never written back.
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// As in the insert hook, a null number coming back from positions 6 or 7 is stored as
			// 0.
			entidadeNova.setFaixa_empregados(stmt.getString(5));
			entidadeNova.setInicio_faixa(stmt.getLong(6));
			entidadeNova.setFim_faixa(stmt.getLong(7));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	

	@Override
	protected String executePoU(Ly_faixa_empregados entidadeNova, Ly_faixa_empregados entidadeVelha) {
		if(!existeEP("a_APoU_LY_FAIXA_EMPREGADOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Passes old and new values like the pre-update hook but reads back only the error output,
		// leaving both entities unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FAIXA_EMPREGADOS(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getFaixa_empregados());
			stmt.setBigDecimal(3, entidadeVelha.getInicio_faixa() != null ? new BigDecimal(entidadeVelha.getInicio_faixa()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getFim_faixa() != null ? new BigDecimal(entidadeVelha.getFim_faixa()) : null);
			stmt.setString(5, entidadeNova.getFaixa_empregados());
			stmt.setBigDecimal(6, entidadeNova.getInicio_faixa() != null ? new BigDecimal(entidadeNova.getInicio_faixa()) : null);
			stmt.setBigDecimal(7, entidadeNova.getFim_faixa() != null ? new BigDecimal(entidadeNova.getFim_faixa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	

	@Override
	protected String executePrD(Ly_faixa_empregados entidade) {
		if(!existeEP("a_APrD_LY_FAIXA_EMPREGADOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors the pre-insert hook on the entity being removed, including copying rewritten
		// values back into it.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FAIXA_EMPREGADOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_empregados());
			stmt.setBigDecimal(3, entidade.getInicio_faixa() != null ? new BigDecimal(entidade.getInicio_faixa()) : null);
			stmt.setBigDecimal(4, entidade.getFim_faixa() != null ? new BigDecimal(entidade.getFim_faixa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setFaixa_empregados(stmt.getString(2));
			// A null limit returned by the procedure becomes 0 through getLong.
			entidade.setInicio_faixa(stmt.getLong(3));
			entidade.setFim_faixa(stmt.getLong(4));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	

	@Override
	protected String executePoD(Ly_faixa_empregados entidade) {
		if(!existeEP("a_APoD_LY_FAIXA_EMPREGADOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Reads back only the error output, so the removed entity's fields stay as they were.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FAIXA_EMPREGADOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_empregados());
			stmt.setBigDecimal(3, entidade.getInicio_faixa() != null ? new BigDecimal(entidade.getInicio_faixa()) : null);
			stmt.setBigDecimal(4, entidade.getFim_faixa() != null ? new BigDecimal(entidade.getFim_faixa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	
}
