/*
 * Checks Ly_aluno_matricula records for required fields, field lengths, key existence and linked
 * student and period rows, and calls optional database procedures around insert, update and
 * delete. The methods override hooks of ServicoDAO and receive the old entity, the new entity or
 * both, plus an OperacaoDAO that selects which ones are checked. Each check throws LyceumException
 * with a message from MensagemLyceum on its first failure. Each executeP* method first asks
 * existeEP whether its procedure exists, returns null if not, and otherwise binds the entity's
 * fields and returns the text the procedure wrote to its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aluno_matricula;

/**
 * The class is abstract and has no fields, so every check reads only its arguments and what
 * getRepositorio returns.
 */
public abstract class ServicoAlunoMatriculaDAOBase extends ServicoDAO<Ly_aluno_matricula>  {

	/**
	 * Fields are checked in the order ano, periodo, aluno, lanc_deb, and only the first one that
	 * Validacoes.ehNullOuVazio rejects is reported. boleto_cumulativo is not checked here and may
	 * be null. The validaIdentity flag is not read.
	 */
	protected void validarNull(Ly_aluno_matricula entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.campo.ano.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.campo.periodo.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.campo.aluno.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getLanc_deb())) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.campo.lanc_deb.nao.informado"));
		}
	}

	/**
	 * Numeric fields are measured by the length of their toString text, so a minus sign counts.
	 * For example, ano 20245 gives "20245", whose length 5 is over 4 and throws, while periodo -1
	 * gives "-1", whose length 2 passes. Null fields are skipped, because validarNull is where
	 * they are rejected.
	 */
	protected void validarTamanhoCampos(Ly_aluno_matricula entidade){
		if( entidade.getAno() != null && entidade.getAno().toString().length() > 4 ) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if( entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2 ) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if( entidade.getAluno() != null && entidade.getAluno().length() > 20 ) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if( entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10 ) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}
		if( entidade.getBoleto_cumulativo() != null && entidade.getBoleto_cumulativo().length() > 1 ) {
			throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.tamanho.campo.boleto_cumulativo.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_aluno_matricula entidadeVelha, Ly_aluno_matricula entidadeNova, OperacaoDAO operacao)  {
		if( operacao == OperacaoDAO.INSERCAO ) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if( operacao == OperacaoDAO.REMOCAO ) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if( operacao == OperacaoDAO.ALTERACAO )  {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_aluno_matricula entidadeVelha, Ly_aluno_matricula entidadeNova, OperacaoDAO operacao) {
		if( operacao == OperacaoDAO.REMOCAO ) {
			if( getRepositorio().existePK(entidadeVelha.getPK(),Ly_aluno_matricula.class) == false  ) {
				throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.alunomatricula.nao.cadastrado"));
			}
		} else if( operacao == OperacaoDAO.ALTERACAO )  {
			if( getRepositorio().existePK(entidadeNova.getPK(),Ly_aluno_matricula.class) == false  ) {
				throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.alunomatricula.nao.cadastrado"));
			}
		} else if( operacao == OperacaoDAO.INSERCAO ) {
			if( getRepositorio().existePK(entidadeNova.getPK(),Ly_aluno_matricula.class) == true) {
				throw new LyceumException(MensagemLyceum.get("lyceum.cadastro.alunomatricula.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insert and update. On update it is skipped when aluno is unchanged, so only a
	 * changed or new aluno value costs a query.
	 */
	protected void validarForeignKeyFkLyAluMatLyAluAlu(Ly_aluno_matricula entidadeVelha, Ly_aluno_matricula entidadeNova, OperacaoDAO operacao){
		if( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}
			// The query joins the matricula table to LY_ALUNO and filters on the named aluno
			// parameter. It passes only when some LY_ALUNO_MATRICULA row with that aluno has a
			// matching LY_ALUNO row.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO_MATRICULA JOIN LY_ALUNO ON LY_ALUNO_MATRICULA.ALUNO = LY_ALUNO.ALUNO WHERE "+
					" LY_ALUNO_MATRICULA.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if( getRepositorio().existeRegistroSql(query.toString(), params) == false) {
				// The message key is built from the lower-cased text of operacao. If that text is
				// "INSERCAO", the key becomes
				// lyceum.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.alunomatricula.
				throw new LyceumException(MensagemLyceum.get(new StringBuilder("lyceum.cadastro.").append(operacao.toString().toLowerCase()).
					append(".nao.permitida.nao.existe.aluno.associado.a.alunomatricula").toString() ));
			}
		}
	}

	/**
	 * Same pattern as the aluno check, but for the pair ano and periodo against LY_PERIODO_LETIVO.
	 */
	protected void validarForeignKeyFkLyAluMatPerletLyPerio(Ly_aluno_matricula entidadeVelha, Ly_aluno_matricula entidadeNova, OperacaoDAO operacao){
		if( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			// The query is skipped on update only when both ano and periodo are unchanged.
			// Changing either one runs it again.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno())
																&& entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO_MATRICULA JOIN LY_PERIODO_LETIVO ON LY_ALUNO_MATRICULA.ANO = LY_PERIODO_LETIVO.ANO"+
					" AND LY_ALUNO_MATRICULA.PERIODO = LY_PERIODO_LETIVO.PERIODO WHERE "+
					" LY_ALUNO_MATRICULA.ANO = :ano  AND  LY_ALUNO_MATRICULA.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());
			if( getRepositorio().existeRegistroSql(query.toString(), params) == false) {
				throw new LyceumException(MensagemLyceum.get(new StringBuilder("lyceum.cadastro.").append(operacao.toString().toLowerCase()).
					append(".nao.permitida.nao.existe.periodoletivo.associado.a.alunomatricula").toString() ));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_aluno_matricula entidadeVelha, Ly_aluno_matricula entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAluMatLyAluAlu(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAluMatPerletLyPerio(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_aluno_matricula entidade) {
		// A missing procedure gives null. A procedure that ran gives whatever it left in parameter
		// 1, so a caller can tell the two cases apart.
		if( existeEP("APrI_LY_ALUNO_MATRICULA") == false) {
			return null;
		}
		// Only the CallableStatement is closed by the try block. The connection taken from the
		// repository is left open here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call APrI_LY_ALUNO_MATRICULA(?,?,?,?,?,?)}"))  {
			// Argument 1 is the error text. Arguments 2 to 6 are ano, periodo, aluno, lanc_deb and
			// boleto_cumulativo. This layout must match the procedure's parameter order.
			stmt.setString(1,null);
			// Parameter 1 is bound to null as input and also registered as output, so the
			// procedure starts with empty error text and can write into it.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Once validarTamanhoCampos has passed, ano has at most four characters (at most
			// 9999), which fits a short's range up to 32767. Periodo has at most two characters,
			// from -9 to 99, which fits a byte's range up to 127. Lanc_deb has at most ten
			// characters, which fits a long. Each of ano, periodo and lanc_deb must be non-null
			// before this point, or the unboxing call fails.
			stmt.setBigDecimal(2,new java.math.BigDecimal(entidade.getAno().shortValue()));
			stmt.setBigDecimal(3,new java.math.BigDecimal(entidade.getPeriodo().byteValue()));
			stmt.setString(4,entidade.getAluno());
			stmt.setBigDecimal(5,new java.math.BigDecimal(entidade.getLanc_deb().longValue()));
			stmt.setString(6,entidade.getBoleto_cumulativo());
			stmt.execute();
			// Under JDBC, getString returns null when the procedure leaves parameter 1 as SQL
			// NULL, which is the same value returned when the procedure does not exist.
			erro = stmt.getString(1);
		} catch(SQLException e ) {
			// Every SQLException is rethrown as a TechneApplicationException that carries only its
			// message.
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoI(Ly_aluno_matricula entidade) {
		// Same binding and return rules as executePrI, applied to procedure
		// APoI_LY_ALUNO_MATRICULA.
		if( existeEP("APoI_LY_ALUNO_MATRICULA") == false) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call APoI_LY_ALUNO_MATRICULA(?,?,?,?,?,?)}"))  {
			stmt.setString(1,null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(2,new java.math.BigDecimal(entidade.getAno().shortValue()));
			stmt.setBigDecimal(3,new java.math.BigDecimal(entidade.getPeriodo().byteValue()));
			stmt.setString(4,entidade.getAluno());
			stmt.setBigDecimal(5,new java.math.BigDecimal(entidade.getLanc_deb().longValue()));
			stmt.setString(6,entidade.getBoleto_cumulativo());
			stmt.execute();
			erro = stmt.getString(1);
		} catch(SQLException e ) {
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_aluno_matricula entidadeNova, Ly_aluno_matricula entidadeVelha) {
		// Both entities are bound with the same conversions as in executePrI, so every ano,
		// periodo and lanc_deb of the new and the old entity must be non-null.
		if( existeEP("APrU_LY_ALUNO_MATRICULA") == false) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call APrU_LY_ALUNO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?)}"))  {
			// Eleven arguments. Argument 1 is the error text, 2 to 6 are the new values, and 7 to
			// 11 are the old values in the same field order. The Java parameters come new first,
			// then old, and that matches this layout.
			stmt.setString(1,null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Parameters 2 to 6 come from entidadeNova.
			stmt.setBigDecimal(2,new java.math.BigDecimal(entidadeNova.getAno().shortValue()));
			stmt.setBigDecimal(3,new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()));
			stmt.setString(4,entidadeNova.getAluno());
			stmt.setBigDecimal(5,new java.math.BigDecimal(entidadeNova.getLanc_deb().longValue()));
			stmt.setString(6,entidadeNova.getBoleto_cumulativo());
			// Parameters 7 to 11 come from entidadeVelha, in the same field order as the new
			// values.
			stmt.setBigDecimal(7,new java.math.BigDecimal(entidadeVelha.getAno().shortValue()));
			stmt.setBigDecimal(8,new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()));
			stmt.setString(9,entidadeVelha.getAluno());
			stmt.setBigDecimal(10,new java.math.BigDecimal(entidadeVelha.getLanc_deb().longValue()));
			stmt.setString(11,entidadeVelha.getBoleto_cumulativo());
			stmt.execute();
			erro = stmt.getString(1);	
		} catch(SQLException e ) {
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_aluno_matricula entidadeNova, Ly_aluno_matricula entidadeVelha) {
		if( existeEP("APoU_LY_ALUNO_MATRICULA") == false) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call APoU_LY_ALUNO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?)}"))  {
			stmt.setString(1,null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(2,new java.math.BigDecimal(entidadeNova.getAno().shortValue()));
			stmt.setBigDecimal(3,new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()));
			stmt.setString(4,entidadeNova.getAluno());
			stmt.setBigDecimal(5,new java.math.BigDecimal(entidadeNova.getLanc_deb().longValue()));
			stmt.setString(6,entidadeNova.getBoleto_cumulativo());
			stmt.setBigDecimal(7,new java.math.BigDecimal(entidadeVelha.getAno().shortValue()));
			stmt.setBigDecimal(8,new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()));
			stmt.setString(9,entidadeVelha.getAluno());
			stmt.setBigDecimal(10,new java.math.BigDecimal(entidadeVelha.getLanc_deb().longValue()));
			stmt.setString(11,entidadeVelha.getBoleto_cumulativo());
			stmt.execute();
			erro = stmt.getString(1);		
		} catch(SQLException e ) {
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_aluno_matricula entidade) {
		if( existeEP("APrD_LY_ALUNO_MATRICULA") == false) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call APrD_LY_ALUNO_MATRICULA(?,?,?,?,?,?)}"))  {
			stmt.setString(1,null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(2,new java.math.BigDecimal(entidade.getAno().shortValue()));
			stmt.setBigDecimal(3,new java.math.BigDecimal(entidade.getPeriodo().byteValue()));
			stmt.setString(4,entidade.getAluno());
			stmt.setBigDecimal(5,new java.math.BigDecimal(entidade.getLanc_deb().longValue()));
			stmt.setString(6,entidade.getBoleto_cumulativo());
			stmt.execute();
			erro = stmt.getString(1);		
		} catch(SQLException e ) {
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_aluno_matricula entidade) {
		if( existeEP("APoD_LY_ALUNO_MATRICULA") == false) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call APoD_LY_ALUNO_MATRICULA(?,?,?,?,?,?)}"))  {
			stmt.setString(1,null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(2,new java.math.BigDecimal(entidade.getAno().shortValue()));
			stmt.setBigDecimal(3,new java.math.BigDecimal(entidade.getPeriodo().byteValue()));
			stmt.setString(4,entidade.getAluno());
			stmt.setBigDecimal(5,new java.math.BigDecimal(entidade.getLanc_deb().longValue()));
			stmt.setString(6,entidade.getBoleto_cumulativo());
			stmt.execute();
			erro = stmt.getString(1);		
		} catch(SQLException e ) {
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
