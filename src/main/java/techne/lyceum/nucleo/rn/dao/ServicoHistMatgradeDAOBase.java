/*
 * Maps rows of the LY_HIST_MATGRADE table for the ServicoDAO base class. It describes the six
 * columns, checks required fields, field lengths and primary-key existence, and calls optional
 * stored procedures with the entity's values. validarCampos uses the operation to pick which
 * entity to check, then delegates to validarNull and validarTamanhoCampos; every failure raises a
 * LyceumException whose text comes from getErrorMessage. Each execute method first asks existeEP
 * whether its procedure exists and returns null if it does not. Otherwise it binds the entity's
 * fields, runs the call and returns the text the procedure leaves in its first parameter; three of
 * these methods also copy values the procedure returns back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;

/**
 * Abstract base; the repository from getRepositorio() supplies both the primary-key lookups in
 * validarPrimaryKey and the JDBC connection every execute method uses.
 */
public abstract class ServicoHistMatgradeDAOBase extends ServicoDAO<Ly_hist_matgrade> {
	public String getTabela() {
		return "LY_HIST_MATGRADE";
	}
	/**
	 * Builds a new list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna, in table order. The sizes 20, 15, 3, 20 and 10 are the same limits
	 * validarTamanhoCampos enforces on aluno, grade_id, num_chamada, sit_matgrade and
	 * num_carteira; DT_ULTALT's 23 has no matching check there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
				DataMap aluno = new DataMap();
				aluno.put("nomeColuna","ALUNO");
				aluno.put("tipoColuna","T_CODIGO");
				aluno.put("tamanhoColuna",20);
				listaColunas.add(aluno);
				DataMap grade_id = new DataMap();
				grade_id.put("nomeColuna","GRADE_ID");
				grade_id.put("tipoColuna","T_NUMERO_GRANDE");
				grade_id.put("tamanhoColuna",15);
				listaColunas.add(grade_id);
				DataMap dt_ultalt = new DataMap();
				dt_ultalt.put("nomeColuna","DT_ULTALT");
				dt_ultalt.put("tipoColuna","T_DATA");
				dt_ultalt.put("tamanhoColuna",23);
				listaColunas.add(dt_ultalt);
				DataMap num_chamada = new DataMap();
				num_chamada.put("nomeColuna","NUM_CHAMADA");
				num_chamada.put("tipoColuna","T_NUMERO_PEQUENO");
				num_chamada.put("tamanhoColuna",3);
				listaColunas.add(num_chamada);
				DataMap sit_matgrade = new DataMap();
				sit_matgrade.put("nomeColuna","SIT_MATGRADE");
				sit_matgrade.put("tipoColuna","T_SIT_MATGRADE");
				sit_matgrade.put("tamanhoColuna",20);
				listaColunas.add(sit_matgrade);
				DataMap num_carteira = new DataMap();
				num_carteira.put("nomeColuna","NUM_CARTEIRA");
				num_carteira.put("tipoColuna","T_ALFASMALL_10");
				num_carteira.put("tamanhoColuna",10);
				listaColunas.add(num_carteira);
		return listaColunas;
	}
	/**
	 * Resolves a message key in two steps: if MensagemLyceum.get returns something other than the
	 * key itself, that text is used; if it echoes the key back, the built-in Portuguese default
	 * for that key is returned instead. Only the ten keys raised in this class have defaults.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_hist_matgrade.cadastro.campo.aluno.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo aluno não informado.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.aluno.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aluno não permitido.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.campo.grade_id.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo grade_id não informado.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.grade_id.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo grade_id não permitido.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.campo.dt_ultalt.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dt_ultalt não informado.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.num_chamada.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_chamada não permitido.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.sit_matgrade.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo sit_matgrade não permitido.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.num_carteira.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_carteira não permitido.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.histmatgrade.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "HistMatgrade não cadastrado.";
		else if (chave.equals("lyceum.ly_hist_matgrade.cadastro.histmatgrade.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "HistMatgrade já cadastrado.";
			// Any key not matched above is returned unchanged, so callers get the key string
			// itself as the message rather than null.
			return chave;
	}
	/**
	 * The three required fields are tested in order aluno, grade_id, dt_ultalt, and only the first
	 * one failing the Validacoes.ehNullOuVazio check is reported. num_chamada, sit_matgrade and
	 * num_carteira may be null.
	 */
	protected void validarNull(Ly_hist_matgrade entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getGrade_id()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.campo.grade_id.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDt_ultalt()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.campo.dt_ultalt.nao.informado"));
	}
			
	/**
	 * Null fields are skipped, so this only limits values that are present. Numbers are measured
	 * by the length of their decimal text, not by their magnitude.
	 */
	protected void validarTamanhoCampos(Ly_hist_matgrade entidade) {
		if (entidade.getAluno()!=null && entidade.getAluno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.aluno.nao.permitido"));
		// A 16-digit grade_id such as 1234567890123456 has text length 16 and is rejected;
		// 999999999999999 (15 digits) passes.
		if (entidade.getGrade_id()!=null && entidade.getGrade_id().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.grade_id.nao.permitido"));
		// The minus sign counts toward the limit: num_chamada -99 has text length 3 and passes,
		// while -100 has length 4 and is rejected, as is 1000.
		if (entidade.getNum_chamada()!=null && entidade.getNum_chamada().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.num_chamada.nao.permitido"));
		if (entidade.getSit_matgrade()!=null && entidade.getSit_matgrade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.sit_matgrade.nao.permitido"));
		if (entidade.getNum_carteira()!=null && entidade.getNum_carteira().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.tamanho.campo.num_carteira.nao.permitido"));
	}
	/**
	 * Insertion checks only the new entity and removal only the old one. An alteration checks the
	 * new entity first, so when both are invalid the exception describes the new one. Any other
	 * operation value passes without checks.
	 */
	protected void validarCampos(Ly_hist_matgrade entidadeVelha, Ly_hist_matgrade entidadeNova, OperacaoDAO operacao) {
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
			validarTamanhoCampos(entidadeVelha);		}
	}
	protected void validarPrimaryKey(Ly_hist_matgrade entidadeVelha, Ly_hist_matgrade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal a null primary key is treated the same as one missing from the
			// repository, and both raise "não cadastrado".
			if (entidadeVelha.getPK() == null || ! getRepositorio().existePK(entidadeVelha.getPK(), Ly_hist_matgrade.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.histmatgrade.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration only a non-null new key is looked up; a null key passes this check.
			// The old entity's key is not consulted here.
			if (entidadeNova.getPK() != null && ! getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_matgrade.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.histmatgrade.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// For insertion the error is raised only when the key is non-null and already present,
			// so a null key always passes.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_matgrade.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_matgrade.cadastro.histmatgrade.ja.cadastrado"));
		}
	}
	/**
	 * Sends the entity's six column values to a_APrI_LY_HIST_MATGRADE in column order as
	 * parameters 2 to 7. After the call it overwrites all six fields of the same entity object
	 * with what the procedure returned.
	 */
	protected String executePrI(Ly_hist_matgrade entidade) {
		// A null return means the procedure does not exist, which callers can tell apart from the
		// empty or procedure-supplied text returned after a real call.
		if (!existeEP("a_APrI_LY_HIST_MATGRADE"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is bound as SQL NULL and also registered as output, so the procedure starts
		// with an empty slot it can fill with its error text. Only the statement is closed by this
		// try block; the connection is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HIST_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, ( (entidade.getGrade_id()!=null)?(new BigDecimal(entidade.getGrade_id())):(null) ));
			// java.util.Date is converted to java.sql.Timestamp, which JDBC setTimestamp requires.
			stmt.setTimestamp(4, ( (entidade.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidade.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(5, ( (entidade.getNum_chamada()!=null)?(new BigDecimal(entidade.getNum_chamada())):(null) ));
			stmt.setString(6, entidade.getSit_matgrade());
			stmt.setString(7, entidade.getNum_carteira());
			// Every column parameter is registered as output as well as input, which lets the
			// procedure change any field before the values are copied back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			// Whatever the procedure wrote to parameter 1, possibly null, becomes the return
			// value.
			erro = stmt.getString(1);						
			entidade.setAluno(stmt.getString(2));
			// getLong returns 0 for SQL NULL, so a null grade_id comes back as 0; num_chamada keeps
			// null.
			entidade.setGrade_id(stmt.getLong(3));
			entidade.setDt_ultalt(stmt.getTimestamp(4));
			// Checking getObject first keeps a SQL NULL as a null num_chamada, because getShort
			// alone would turn it into 0.
			entidade.setNum_chamada(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setSit_matgrade(stmt.getString(6));
			entidade.setNum_carteira(stmt.getString(7));
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException carrying only the driver's message text.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Binds the same seven parameters as executePrI but calls a_APoI_LY_HIST_MATGRADE and reads
	 * back only parameter 1, so the entity is never modified here.
	 */
	protected String executePoI(Ly_hist_matgrade entidade) {
		if (!existeEP("a_APoI_LY_HIST_MATGRADE"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HIST_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, ( (entidade.getGrade_id()!=null)?(new BigDecimal(entidade.getGrade_id())):(null) ));
			stmt.setTimestamp(4, ( (entidade.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidade.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(5, ( (entidade.getNum_chamada()!=null)?(new BigDecimal(entidade.getNum_chamada())):(null) ));
			stmt.setString(6, entidade.getSit_matgrade());
			stmt.setString(7, entidade.getNum_carteira());
			// Parameters 2 to 7 are input only, which is why nothing is copied back into the
			// entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);						
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Although nova comes first in the signature, the call passes the old entity's values first,
	 * as parameters 2 to 7, and the new entity's as 8 to 13. Any change to the procedure's
	 * parameter order must keep this layout.
	 */
	protected String executePrU(Ly_hist_matgrade entidadeNova, Ly_hist_matgrade entidadeVelha) {
		if (!existeEP("a_APrU_LY_HIST_MATGRADE"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HIST_MATGRADE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, ( (entidadeVelha.getGrade_id()!=null)?(new BigDecimal(entidadeVelha.getGrade_id())):(null) ));
			stmt.setTimestamp(4, ( (entidadeVelha.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(5, ( (entidadeVelha.getNum_chamada()!=null)?(new BigDecimal(entidadeVelha.getNum_chamada())):(null) ));
			stmt.setString(6, entidadeVelha.getSit_matgrade());
			stmt.setString(7, entidadeVelha.getNum_carteira());
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setBigDecimal(9, ( (entidadeNova.getGrade_id()!=null)?(new BigDecimal(entidadeNova.getGrade_id())):(null) ));
			stmt.setTimestamp(10, ( (entidadeNova.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(11, ( (entidadeNova.getNum_chamada()!=null)?(new BigDecimal(entidadeNova.getNum_chamada())):(null) ));
			stmt.setString(12, entidadeNova.getSit_matgrade());
			stmt.setString(13, entidadeNova.getNum_carteira());		
			// Only the error slot and the new values (8 to 13) are output parameters. The old
			// values go in as inputs only, so the procedure can rewrite the new entity but not
			// entidadeVelha.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);						
			// The new entity is refreshed from parameters 8 to 13, with the same NULL handling on
			// numeric columns.
			entidadeNova.setAluno(stmt.getString(8));
			entidadeNova.setGrade_id(stmt.getLong(9));
			entidadeNova.setDt_ultalt(stmt.getTimestamp(10));
			entidadeNova.setNum_chamada(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidadeNova.setSit_matgrade(stmt.getString(12));
			entidadeNova.setNum_carteira(stmt.getString(13));		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Same 13-parameter layout as executePrU, old values in 2 to 7 and new in 8 to 13, but only
	 * parameter 1 is read back, so neither entity changes.
	 */
	protected String executePoU(Ly_hist_matgrade entidadeNova, Ly_hist_matgrade entidadeVelha) {
		if (!existeEP("a_APoU_LY_HIST_MATGRADE"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HIST_MATGRADE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, ( (entidadeVelha.getGrade_id()!=null)?(new BigDecimal(entidadeVelha.getGrade_id())):(null) ));
			stmt.setTimestamp(4, ( (entidadeVelha.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(5, ( (entidadeVelha.getNum_chamada()!=null)?(new BigDecimal(entidadeVelha.getNum_chamada())):(null) ));
			stmt.setString(6, entidadeVelha.getSit_matgrade());
			stmt.setString(7, entidadeVelha.getNum_carteira());
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setBigDecimal(9, ( (entidadeNova.getGrade_id()!=null)?(new BigDecimal(entidadeNova.getGrade_id())):(null) ));
			stmt.setTimestamp(10, ( (entidadeNova.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(11, ( (entidadeNova.getNum_chamada()!=null)?(new BigDecimal(entidadeNova.getNum_chamada())):(null) ));
			stmt.setString(12, entidadeNova.getSit_matgrade());
			stmt.setString(13, entidadeNova.getNum_carteira());
			// Registering only the error slot keeps the column parameters as inputs; nothing about
			// the entities is read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);						
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Mirrors executePrI against a_APrD_LY_HIST_MATGRADE. The entity's six fields are overwritten
	 * with the procedure's returned values after the call.
	 */
	protected String executePrD(Ly_hist_matgrade entidade) {
		if (!existeEP("a_APrD_LY_HIST_MATGRADE"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HIST_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, ( (entidade.getGrade_id()!=null)?(new BigDecimal(entidade.getGrade_id())):(null) ));
			stmt.setTimestamp(4, ( (entidade.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidade.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(5, ( (entidade.getNum_chamada()!=null)?(new BigDecimal(entidade.getNum_chamada())):(null) ));
			stmt.setString(6, entidade.getSit_matgrade());
			stmt.setString(7, entidade.getNum_carteira());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);						
			entidade.setAluno(stmt.getString(2));
			// As in executePrI, a NULL returned for grade_id arrives as 0 because getLong is used
			// without a null check, unlike num_chamada two lines below.
			entidade.setGrade_id(stmt.getLong(3));
			entidade.setDt_ultalt(stmt.getTimestamp(4));
			entidade.setNum_chamada(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setSit_matgrade(stmt.getString(6));
			entidade.setNum_carteira(stmt.getString(7));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Mirrors executePoI against a_APoD_LY_HIST_MATGRADE. Only the error text is returned, and the
	 * entity is left as it was passed in.
	 */
	protected String executePoD(Ly_hist_matgrade entidade) {
		if (!existeEP("a_APoD_LY_HIST_MATGRADE"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HIST_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, ( (entidade.getGrade_id()!=null)?(new BigDecimal(entidade.getGrade_id())):(null) ));
			stmt.setTimestamp(4, ( (entidade.getDt_ultalt()!=null)?(new java.sql.Timestamp(entidade.getDt_ultalt().getTime())):(null) ));
			stmt.setBigDecimal(5, ( (entidade.getNum_chamada()!=null)?(new BigDecimal(entidade.getNum_chamada())):(null) ));
			stmt.setString(6, entidade.getSit_matgrade());
			stmt.setString(7, entidade.getNum_carteira());
			// Parameters 2 to 7 stay input only, so the procedure cannot hand changed values back
			// through them.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);						
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
