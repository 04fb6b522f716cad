/*
 * Describes the LY_ALERTA_RELAC table to the generic ServicoDAO layer and guards changes to it. It
 * gives the table name and column list, checks entities before insert, update and removal, and
 * runs optional stored procedures. The validarCampos, validarPrimaryKey and validarForeignKey
 * overrides use the OperacaoDAO value to choose whether the old entity, the new one or both are
 * checked. Every failed check throws a LyceumException whose text comes from getErrorMessage. Each
 * of the six execute methods first asks existeEP whether its procedure exists and returns null if
 * not. Otherwise it binds the entity fields on the repository's connection, runs the call and
 * returns the string left in parameter 1; the Pr variants also copy output values back into an
 * entity.
 */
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
import techne.lyceum.nucleo.tabela.Ly_alerta_relac;

//@formatter:off
public abstract class ServicoAlertaRelacDAOBase extends ServicoDAO<Ly_alerta_relac> {
	
	/**
	 * Returns the fixed table name; each stored procedure called below ends in this same text.
	 */
	public String getTabela() {
		return "LY_ALERTA_RELAC";
	}
	
	/**
	 * Builds a new list on every call, with one DataMap per column in table order, nine in all,
	 * each holding nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits in
	 * validarTamanhoCampos: 15 for id_alerta, 10 for pessoa, 100 for mensagem and 20 for the two
	 * user columns. Every T_DATA column is given 23, and validarTamanhoCampos does not check date
	 * lengths at all.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_alerta = new DataMap();
		
		id_alerta.put("nomeColuna", "ID_ALERTA");
		id_alerta.put("tipoColuna", "T_NUMERO_GRANDE");
		id_alerta.put("tamanhoColuna", 15);
		listaColunas.add(id_alerta);
		
		DataMap pessoa = new DataMap();
		
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
		
		DataMap data_ini = new DataMap();
		
		data_ini.put("nomeColuna", "DATA_INI");
		data_ini.put("tipoColuna", "T_DATA");
		data_ini.put("tamanhoColuna", 23);
		listaColunas.add(data_ini);
		
		DataMap data_fim = new DataMap();
		
		data_fim.put("nomeColuna", "DATA_FIM");
		data_fim.put("tipoColuna", "T_DATA");
		data_fim.put("tamanhoColuna", 23);
		listaColunas.add(data_fim);
		
		DataMap mensagem = new DataMap();
		
		mensagem.put("nomeColuna", "MENSAGEM");
		mensagem.put("tipoColuna", "T_ALFALARGE");
		mensagem.put("tamanhoColuna", 100);
		listaColunas.add(mensagem);
		
		DataMap usuario_criacao = new DataMap();
		
		usuario_criacao.put("nomeColuna", "USUARIO_CRIACAO");
		usuario_criacao.put("tipoColuna", "T_CODIGO");
		usuario_criacao.put("tamanhoColuna", 20);
		listaColunas.add(usuario_criacao);
		
		DataMap data_criacao = new DataMap();
		
		data_criacao.put("nomeColuna", "DATA_CRIACAO");
		data_criacao.put("tipoColuna", "T_DATA");
		data_criacao.put("tamanhoColuna", 23);
		listaColunas.add(data_criacao);
		
		DataMap usuario_alteracao = new DataMap();
		
		usuario_alteracao.put("nomeColuna", "USUARIO_ALTERACAO");
		usuario_alteracao.put("tipoColuna", "T_CODIGO");
		usuario_alteracao.put("tamanhoColuna", 20);
		listaColunas.add(usuario_alteracao);
		
		DataMap data_alteracao = new DataMap();
		
		data_alteracao.put("nomeColuna", "DATA_ALTERACAO");
		data_alteracao.put("tipoColuna", "T_DATA");
		data_alteracao.put("tamanhoColuna", 23);
		listaColunas.add(data_alteracao);
		return listaColunas;
	}
	
	/**
	 * Turns a validation key into display text. For each key listed here it asks MensagemLyceum,
	 * and that text is used unless it equals the key. If it equals the key, the Portuguese
	 * sentence on the else branch is returned instead. A key that is not listed falls through
	 * every branch and comes back unchanged.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_alerta_relac.cadastro.campo.id_alerta.nao.informado")) {
			// An answer equal to the key is treated as no text found, which sends control to the
			// built-in fallback. The lookup runs twice on a hit: once to compare and once to
			// return. Every branch below uses the same pattern.
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_alerta não informado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.tamanho.campo.id_alerta.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_alerta não permitido.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.campo.pessoa.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo pessoa não informado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pessoa não permitido.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.campo.data_ini.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_ini não informado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.campo.mensagem.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo mensagem não informado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.tamanho.campo.mensagem.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mensagem não permitido.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.campo.usuario_criacao.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo usuario_criacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.tamanho.campo.usuario_criacao.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo usuario_criacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.campo.data_criacao.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_criacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.tamanho.campo.usuario_alteracao.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo usuario_alteracao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.alertarelac.nao.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AlertaRelac não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.alertarelac.ja.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AlertaRelac já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.alertarelac")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Pessoa associado a AlertaRelac.";
			}
		} else if (chave.equals("lyceum.ly_alerta_relac.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.alertarelac")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Pessoa associado a AlertaRelac.";
			}
		}
		// Because unknown keys come back verbatim, the exception text for any such key is the key
		// itself.
		return chave;
	}
	
	/**
	 * Throws on the first required field that fails Validacoes.ehNullOuVazio, checking id_alerta,
	 * pessoa, data_ini, mensagem, usuario_criacao and data_criacao in that order. data_fim,
	 * usuario_alteracao and data_alteracao may be absent. id_alerta is required only when
	 * validaIdentity is true: validarCampos passes true for removal and update but false for
	 * insert.
	 */
	protected void validarNull(Ly_alerta_relac entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getId_alerta()) && validaIdentity) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.campo.id_alerta.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPessoa()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.campo.pessoa.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_ini()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.campo.data_ini.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getMensagem()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.campo.mensagem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getUsuario_criacao()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.campo.usuario_criacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_criacao()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.campo.data_criacao.nao.informado"));
		}
	}

	/**
	 * Only non-null fields are checked, which leaves missing values to validarNull. Numeric fields
	 * are measured by the length of their toString text, so the limit counts characters, including
	 * a minus sign, not magnitude. For example, pessoa 1234567890 has 10 characters and passes,
	 * 12345678901 has 11 and throws, and -123456789 is also 10 characters and passes.
	 */
	protected void validarTamanhoCampos(Ly_alerta_relac entidade) {
		if (entidade.getId_alerta() != null && entidade.getId_alerta().toString().length() > 15) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.tamanho.campo.id_alerta.nao.permitido"));
		}
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		// mensagem is capped at 100 characters, the same size getDefinicaoColunas gives MENSAGEM.
		if (entidade.getMensagem() != null && entidade.getMensagem().length() > 100) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.tamanho.campo.mensagem.nao.permitido"));
		}
		if (entidade.getUsuario_criacao() != null && entidade.getUsuario_criacao().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.tamanho.campo.usuario_criacao.nao.permitido"));
		}
		// usuario_alteracao is length-checked here even though validarNull never requires it, so a
		// present but overlong value still throws.
		if (entidade.getUsuario_alteracao() != null && entidade.getUsuario_alteracao().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.tamanho.campo.usuario_alteracao.nao.permitido"));
		}
	}
	
	/**
	 * On insert, only the new entity is checked and id_alerta may be missing; on removal, only the
	 * old entity. On update, the new entity is checked before the old one, both with id_alerta
	 * required, so a problem in the new values is reported first. Any other operation value runs
	 * no checks.
	 */
	@Override
	protected void validarCampos(Ly_alerta_relac entidadeVelha, Ly_alerta_relac entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Looks up key existence through getRepositorio().existePK. On removal, a null old key is
	 * rejected, and the || short-circuit means existePK is never called with null. On update, the
	 * new key must exist, but a null new key skips the test instead of failing. Insert has no
	 * branch here, so this class's code never raises the "ja.cadastrado" key.
	 */
	@Override
	protected void validarPrimaryKey(Ly_alerta_relac entidadeVelha, Ly_alerta_relac entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_alerta_relac.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.alertarelac.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_alerta_relac.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro.alertarelac.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Makes sure the pessoa in the new entity exists in LY_PESSOA. Only insert and update reach
	 * the lookup; removal passes straight through.
	 */
	protected void validarForeignKeyFkLyAlertaRelacPessoa(Ly_alerta_relac entidadeVelha, Ly_alerta_relac entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null pessoa passes this check; validarNull reports the missing value separately.
			if (entidadeNova.getPessoa() == null) {
				return;
			}
			// On update, an unchanged pessoa skips the query. For example, old 42 and new 42
			// return here, while old 42 and new 43 query for 43. If the old value is null, equals
			// is false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
				return;
			}
			StringBuilder query = new StringBuilder();
			
			// DISTINCT 1 only tests whether a matching row exists, which is all that
			// existeRegistroSql is asked. The value is bound through the named parameter :pessoa
			// from params and is never concatenated into the SQL text.
			query.append(" SELECT DISTINCT 1 FROM LY_PESSOA ");
			query.append("WHERE  LY_PESSOA.PESSOA = :pessoa ");
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("pessoa", entidadeNova.getPessoa());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's toString in lower case. getErrorMessage
				// lists only the "insercao" and "alteracao" forms; any other form comes back as
				// the raw key text.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_alerta_relac.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.alertarelac"));
			}
		}
	}
	
	/**
	 * The pessoa check is the only foreign-key check delegated here, and it receives the same
	 * three arguments unchanged.
	 */
	@Override
	protected void validarForeignKey(Ly_alerta_relac entidadeVelha, Ly_alerta_relac entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyAlertaRelacPessoa(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Runs a_APrI_LY_ALERTA_RELAC only when existeEP reports it; otherwise returns null and leaves
	 * the entity untouched. Parameter 1 is sent as null and read back as the error string.
	 * Parameters 2 to 10 carry the nine columns in getDefinicaoColunas order and are also outputs,
	 * so after the call every field of entidade holds what the procedure left there.
	 */
	@Override
	protected String executePrI(Ly_alerta_relac entidade) {
		if (!this.existeEP("a_APrI_LY_ALERTA_RELAC")) {
			return null;
		}
		// The connection comes from the repository and is not closed in this method;
		// try-with-resources closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALERTA_RELAC(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// id_alerta and pessoa are bound as BigDecimal built from longValue, and a null field
			// is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId_alerta() != null ? new BigDecimal(entidade.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			// java.sql.Timestamp is built from the full millisecond value, so the time part of the
			// java.util.Date is passed along as is.
			stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
			stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getUsuario_criacao());
			stmt.setTimestamp(8, entidade.getData_criacao() != null ? new java.sql.Timestamp(entidade.getData_criacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario_alteracao());
			stmt.setTimestamp(10, entidade.getData_alteracao() != null ? new java.sql.Timestamp(entidade.getData_alteracao().getTime()) : null);
			// Registering outputs after the set calls keeps the bound inputs, so each slot from 1
			// to 10 is both sent and read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong returns 0 when the output is SQL NULL, so an id_alerta or pessoa that the
			// procedure leaves null comes back as 0, not null.
			entidade.setId_alerta(stmt.getLong(2));
			entidade.setPessoa(stmt.getLong(3));
			// getTimestamp returns null for SQL NULL, so the date fields can come back null; the
			// returned Timestamp objects are stored directly.
			entidade.setData_ini(stmt.getTimestamp(4));
			entidade.setData_fim(stmt.getTimestamp(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setUsuario_criacao(stmt.getString(7));
			entidade.setData_criacao(stmt.getTimestamp(8));
			entidade.setUsuario_alteracao(stmt.getString(9));
			entidade.setData_alteracao(stmt.getTimestamp(10));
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
	 * Binds parameters 1 to 10 exactly as executePrI does, but registers only parameter 1 as
	 * output. The entity keeps its values and only the error string is returned.
	 */
	@Override
	protected String executePoI(Ly_alerta_relac entidade) {
		if (!this.existeEP("a_APoI_LY_ALERTA_RELAC")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALERTA_RELAC(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_alerta() != null ? new BigDecimal(entidade.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
			stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getUsuario_criacao());
			stmt.setTimestamp(8, entidade.getData_criacao() != null ? new java.sql.Timestamp(entidade.getData_criacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario_alteracao());
			stmt.setTimestamp(10, entidade.getData_alteracao() != null ? new java.sql.Timestamp(entidade.getData_alteracao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the error slot is read after execution, so any values the procedure writes to
			// parameters 2 to 10 are ignored.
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
	 * Calls a_APrU_LY_ALERTA_RELAC with 19 parameters. Parameter 1 is the error slot, 2 to 10 hold
	 * the old row's nine columns as inputs only, and 11 to 19 hold the new row's nine columns as
	 * inputs and outputs. The method takes the new entity first but binds the old one first; only
	 * entidadeNova is rewritten.
	 */
	@Override
	protected String executePrU(Ly_alerta_relac entidadeNova, Ly_alerta_relac entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_ALERTA_RELAC")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALERTA_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values fill positions 2 to 10 in getDefinicaoColunas order and are never read
			// back, so entidadeVelha is not changed by this call.
			stmt.setBigDecimal(2, entidadeVelha.getId_alerta() != null ? new BigDecimal(entidadeVelha.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData_ini() != null ? new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
			stmt.setString(6, entidadeVelha.getMensagem());
			stmt.setString(7, entidadeVelha.getUsuario_criacao());
			stmt.setTimestamp(8, entidadeVelha.getData_criacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_criacao().getTime()) : null);
			stmt.setString(9, entidadeVelha.getUsuario_alteracao());
			stmt.setTimestamp(10, entidadeVelha.getData_alteracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_alteracao().getTime()) : null);
			// New values start at 11, so column k of getDefinicaoColunas sits at 1+k for the old
			// row and 10+k for the new row. For example, mensagem, the fifth column, is bound at 6
			// and 15.
			stmt.setBigDecimal(11, entidadeNova.getId_alerta() != null ? new BigDecimal(entidadeNova.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(12, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			stmt.setTimestamp(13, entidadeNova.getData_ini() != null ? new java.sql.Timestamp(entidadeNova.getData_ini().getTime()) : null);
			stmt.setTimestamp(14, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
			stmt.setString(15, entidadeNova.getMensagem());
			stmt.setString(16, entidadeNova.getUsuario_criacao());
			stmt.setTimestamp(17, entidadeNova.getData_criacao() != null ? new java.sql.Timestamp(entidadeNova.getData_criacao().getTime()) : null);
			stmt.setString(18, entidadeNova.getUsuario_alteracao());
			stmt.setTimestamp(19, entidadeNova.getData_alteracao() != null ? new java.sql.Timestamp(entidadeNova.getData_alteracao().getTime()) : null);
			// Positions 2 to 10 are deliberately left unregistered; registering them would make
			// them outputs too, though nothing reads them back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The same getLong rule applies: a null id_alerta or pessoa from the procedure becomes
			// 0 in entidadeNova.
			entidadeNova.setId_alerta(stmt.getLong(11));
			entidadeNova.setPessoa(stmt.getLong(12));
			entidadeNova.setData_ini(stmt.getTimestamp(13));
			entidadeNova.setData_fim(stmt.getTimestamp(14));
			entidadeNova.setMensagem(stmt.getString(15));
			entidadeNova.setUsuario_criacao(stmt.getString(16));
			entidadeNova.setData_criacao(stmt.getTimestamp(17));
			entidadeNova.setUsuario_alteracao(stmt.getString(18));
			entidadeNova.setData_alteracao(stmt.getTimestamp(19));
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
	 * Binds the same 19 values as executePrU but registers only the error slot, so neither entity
	 * is modified and only the error string is returned.
	 */
	@Override
	protected String executePoU(Ly_alerta_relac entidadeNova, Ly_alerta_relac entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_ALERTA_RELAC")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALERTA_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_alerta() != null ? new BigDecimal(entidadeVelha.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData_ini() != null ? new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
			stmt.setString(6, entidadeVelha.getMensagem());
			stmt.setString(7, entidadeVelha.getUsuario_criacao());
			stmt.setTimestamp(8, entidadeVelha.getData_criacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_criacao().getTime()) : null);
			stmt.setString(9, entidadeVelha.getUsuario_alteracao());
			stmt.setTimestamp(10, entidadeVelha.getData_alteracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_alteracao().getTime()) : null);
			stmt.setBigDecimal(11, entidadeNova.getId_alerta() != null ? new BigDecimal(entidadeNova.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(12, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			stmt.setTimestamp(13, entidadeNova.getData_ini() != null ? new java.sql.Timestamp(entidadeNova.getData_ini().getTime()) : null);
			stmt.setTimestamp(14, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
			stmt.setString(15, entidadeNova.getMensagem());
			stmt.setString(16, entidadeNova.getUsuario_criacao());
			stmt.setTimestamp(17, entidadeNova.getData_criacao() != null ? new java.sql.Timestamp(entidadeNova.getData_criacao().getTime()) : null);
			stmt.setString(18, entidadeNova.getUsuario_alteracao());
			stmt.setTimestamp(19, entidadeNova.getData_alteracao() != null ? new java.sql.Timestamp(entidadeNova.getData_alteracao().getTime()) : null);
			// Parameters 11 to 19 are plain inputs in this call, unlike in executePrU, so
			// procedure changes to the new row do not reach entidadeNova.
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
	 * Binds the row being removed in the same 10-parameter layout as executePrI and reads all nine
	 * columns back into entidade. Code that uses entidade after this call sees the values the
	 * procedure returned, with null numbers turned into 0.
	 */
	@Override
	protected String executePrD(Ly_alerta_relac entidade) {
		if (!this.existeEP("a_APrD_LY_ALERTA_RELAC")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALERTA_RELAC(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_alerta() != null ? new BigDecimal(entidade.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
			stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getUsuario_criacao());
			stmt.setTimestamp(8, entidade.getData_criacao() != null ? new java.sql.Timestamp(entidade.getData_criacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario_alteracao());
			stmt.setTimestamp(10, entidade.getData_alteracao() != null ? new java.sql.Timestamp(entidade.getData_alteracao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setId_alerta(stmt.getLong(2));
			entidade.setPessoa(stmt.getLong(3));
			entidade.setData_ini(stmt.getTimestamp(4));
			entidade.setData_fim(stmt.getTimestamp(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setUsuario_criacao(stmt.getString(7));
			entidade.setData_criacao(stmt.getTimestamp(8));
			entidade.setUsuario_alteracao(stmt.getString(9));
			entidade.setData_alteracao(stmt.getTimestamp(10));
			return erro;
		} catch (SQLException e) {
			// Same error handling as the other execute methods: a TechneApplicationException with
			// only the SQLException's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Same 10-parameter call for a_APoD_LY_ALERTA_RELAC. Only the error string is read, so
	 * entidade keeps the values it had before the call.
	 */
	@Override
	protected String executePoD(Ly_alerta_relac entidade) {
		if (!this.existeEP("a_APoD_LY_ALERTA_RELAC")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALERTA_RELAC(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_alerta() != null ? new BigDecimal(entidade.getId_alerta().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
			stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getUsuario_criacao());
			stmt.setTimestamp(8, entidade.getData_criacao() != null ? new java.sql.Timestamp(entidade.getData_criacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario_alteracao());
			stmt.setTimestamp(10, entidade.getData_alteracao() != null ? new java.sql.Timestamp(entidade.getData_alteracao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Same error handling as the other execute methods, carrying only the driver's
			// message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
//@formatter:on
