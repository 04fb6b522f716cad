/*
 * Validates and persists rows of the LY_PROC_ANDAMENTO table for Ly_proc_andamento entities by
 * overriding the hooks of ServicoDAO. validarCampos checks required fields and sizes for each
 * operation, validarPrimaryKey checks whether the key exists through the repository, and
 * validarReferencias blocks a removal while log rows still point at the same ID_PROC. The execute
 * methods call optional stored procedures named after the table. Each one passes the entity's
 * field values and reads an error text back from parameter 1, and some also read back rewritten
 * field values. Failures surface as LyceumException, with text from getErrorMessage, or as
 * TechneApplicationException, with the driver's message.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_proc_andamento;

/**
 * Declares no fields of its own, so all state lives in the entities passed to each method and in
 * the repository returned by getRepositorio().
 */
public abstract class ServicoProcAndamentoDAOBase extends ServicoDAO<Ly_proc_andamento> {

	/**
	 * Returns the fixed name LY_PROC_ANDAMENTO, the same table the stored procedure names and the
	 * reference query below are built around.
	 */
	public String getTabela() {
		StringBuilder tabela = new StringBuilder("LY_PROC_ANDAMENTO");
		return tabela.toString();
	}

	/**
	 * Builds a new list on every call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The column order matches parameters 2 to 10 of every stored
	 * procedure call below. The sizes of the numeric and text columns match the limits in
	 * validarTamanhoCampos, so a column change has to be kept in step in all three places.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_proc = new DataMap();
		id_proc.put("nomeColuna", "ID_PROC");
		id_proc.put("tipoColuna", "T_NUMERO");
		// Ten characters, the same limit validarTamanhoCampos applies to the decimal text of the
		// id.
		id_proc.put("tamanhoColuna", 10);
		listaColunas.add(id_proc);

			DataMap time_ini = new DataMap();
			time_ini.put("nomeColuna", "TIME_INI");
			time_ini.put("tipoColuna", "T_HORA");
			// The size 23 of both time columns is not checked anywhere in this class.
			time_ini.put("tamanhoColuna", 23);
			listaColunas.add(time_ini);

			DataMap time_ult = new DataMap();
			time_ult.put("nomeColuna", "TIME_ULT");
			time_ult.put("tipoColuna", "T_HORA");
			time_ult.put("tamanhoColuna", 23);
			listaColunas.add(time_ult);

			DataMap percentual = new DataMap();
			percentual.put("nomeColuna", "PERCENTUAL");
			percentual.put("tipoColuna", "T_PERCENTUAL");
			// Size 3 acts as a precision limit, applied after rounding to two decimals, not as a
			// character count.
			percentual.put("tamanhoColuna", 3);
			listaColunas.add(percentual);

			DataMap user_proc = new DataMap();
			user_proc.put("nomeColuna", "USER_PROC");
			user_proc.put("tipoColuna", "varchar");
			user_proc.put("tamanhoColuna", 15);
			listaColunas.add(user_proc);

			DataMap estado = new DataMap();
			estado.put("nomeColuna", "ESTADO");
			estado.put("tipoColuna", "varchar");
			estado.put("tamanhoColuna", 1);
			listaColunas.add(estado);

			DataMap cancelado = new DataMap();
			cancelado.put("nomeColuna", "CANCELADO");
			cancelado.put("tipoColuna", "T_SIMNAO");
			cancelado.put("tamanhoColuna", 1);
			listaColunas.add(cancelado);

			DataMap nome_proc = new DataMap();
			nome_proc.put("nomeColuna", "NOME_PROC");
			nome_proc.put("tipoColuna", "T_ALFAMEDIUM");
			nome_proc.put("tamanhoColuna", 50);
			listaColunas.add(nome_proc);

			// MSG is the one column that validarNull does not require, so it may be null; only its
			// length is limited.
			DataMap msg = new DataMap();
			msg.put("nomeColuna", "MSG");
			msg.put("tipoColuna", "T_ALFA_HUGE");
			msg.put("tamanhoColuna", 255);
			listaColunas.add(msg);

		return listaColunas;
	}
	
	/**
	 * Obtem mensagem de erro pela chave.
	 */
	public String getErrorMessage(String chave) {

			// Each known key first asks MensagemLyceum for a catalogue text. A result equal to the
			// key itself is taken as no entry, and the built-in Portuguese default is returned
			// instead. For example, with no catalogue entry for this key the caller gets "Campo
			// id_proc não informado.".
			if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.id_proc.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo id_proc não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.id_proc.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo id_proc não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.time_ini.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo time_ini não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.time_ult.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo time_ult não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.percentual.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo percentual não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.percentual.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo percentual não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.precisao.campo.percentual.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Precisão do campo percentual não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.user_proc.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo user_proc não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.user_proc.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo user_proc não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.estado.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo estado não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.estado.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo estado não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.cancelado.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo cancelado não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.cancelado.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo cancelado não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.campo.nome_proc.nao.informado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Campo nome_proc não informado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.nome_proc.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo nome_proc não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.tamanho.campo.msg.nao.permitido")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Tamanho do campo msg não permitido.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.procandamento.nao.cadastrado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "ProcAndamento não cadastrado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.procandamento.ja.cadastrado")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "ProcAndamento já cadastrado.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.remocao.nao.permitida.existe.procandamento.associado.a.procandamentolog")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Remoção não permitida: existe ProcAndamento associado a ProcAndamentoLog.";

			} else if (chave.equals("lyceum.ly_proc_andamento.cadastro.alteracao.nao.permitida.existe.procandamento.associado.a.procandamentolog")) {
					if (!chave.equals(MensagemLyceum.get(chave))) {
						return MensagemLyceum.get(chave);
					}
					return "Alteração não permitida: existe ProcAndamento associado a ProcAndamentoLog.";
			}
		// An unknown key falls through and comes back unchanged, so a mistyped key shows up as the
		// raw key text in the exception message.
		return chave;
	}



	/**
	 * Checks the required fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio rejects, so each call reports one missing field. MSG is not
	 * checked.
	 */
	protected void validarNull(Ly_proc_andamento entidade, boolean validaIdentity) {
		// id_proc is required for every operation, insertion included, so the entity must carry
		// its id before validation runs.
		if (Validacoes.ehNullOuVazio(entidade.getId_proc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.id_proc.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTime_ini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.time_ini.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTime_ult())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.time_ult.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPercentual())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.percentual.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getUser_proc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.user_proc.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getEstado())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.estado.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCancelado())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.cancelado.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNome_proc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.campo.nome_proc.nao.informado"));
		}

	}

	/**
	 * Null fields are skipped here because validarNull catches the required ones. Each non-null
	 * field is compared with its size from getDefinicaoColunas, and the first overflow throws.
	 * TIME_INI and TIME_ULT have no limit.
	 */
	protected void validarTamanhoCampos(Ly_proc_andamento entidade) {

		// The limit counts the characters of the id's text: 12345678901 (eleven digits) is
		// rejected while 1234567890 passes, and a minus sign counts as a character.
		if (entidade.getId_proc() != null
			&& entidade.getId_proc().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.id_proc.nao.permitido"));
		}

		BigDecimal number = entidade.getPercentual();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounds half up to two decimals, then drops trailing zeros before counting
			// significant digits. For example, 99.5 becomes 99.50, then 99.5, precision 3,
			// allowed; 100.5 becomes 100.50, then 100.5, precision 4, rejected; 12.345 becomes
			// 12.35, precision 4, rejected.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null) {
				if (number.precision() > 3) {
					throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.percentual.nao.permitido"));
				}
			}
		}

		if (entidade.getUser_proc() != null
			&& entidade.getUser_proc().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.user_proc.nao.permitido"));
		}

		if (entidade.getEstado() != null
			&& entidade.getEstado().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.estado.nao.permitido"));
		}

		if (entidade.getCancelado() != null
			&& entidade.getCancelado().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.cancelado.nao.permitido"));
		}

		if (entidade.getNome_proc() != null
			&& entidade.getNome_proc().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.nome_proc.nao.permitido"));
		}

		// MSG may be null, but when present it must fit in 255 characters.
		if (entidade.getMsg() != null
			&& entidade.getMsg().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.tamanho.campo.msg.nao.permitido"));
		}
	}

	/**
	 * Chooses the entity to check by operation: the new one on insertion, the old one on removal,
	 * and both on alteration. On alteration the new entity is checked first, so a fault in the new
	 * values is reported before one in the old values. Any other operation value is not validated
	 * here.
	 */
	@Override
	protected void validarCampos(Ly_proc_andamento entidadeVelha, Ly_proc_andamento entidadeNova, OperacaoDAO operacao) {
		// INSERCAO
		if (operacao == OperacaoDAO.INSERCAO) {

			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		// REMOCAO
		} else if (operacao == OperacaoDAO.REMOCAO) {

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		// ALTERACAO
		} else if (operacao == OperacaoDAO.ALTERACAO) {

			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}


	/**
	 * Uses the repository's existePK lookup on the entity's key.
	 */
	@Override
	protected void validarPrimaryKey(Ly_proc_andamento entidadeVelha, Ly_proc_andamento entidadeNova, OperacaoDAO operacao) {

			// A removal needs a key that is non-null and already stored; otherwise the não
			// cadastrado message is thrown.
			if (operacao == OperacaoDAO.REMOCAO) {
				if (entidadeVelha.getPK() == null
						|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_proc_andamento.class)) {

					throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.procandamento.nao.cadastrado"));
				}
			} else if (operacao == OperacaoDAO.ALTERACAO) {
					// An alteration fails only when the new key is non-null and not stored, so a
					// null new key passes this check.
					if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_proc_andamento.class)) {

						throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.procandamento.nao.cadastrado"));
					}
			} else if (operacao == OperacaoDAO.INSERCAO
					&& entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_proc_andamento.class)) {

					// An insertion fails only when a non-null key is already stored; a null key is
					// let through.
					throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro.procandamento.ja.cadastrado"));
			}
	}
	/**
	 * Acts only on removal: any row in LY_PROC_ANDAMENTO_LOG with the same ID_PROC blocks it.
	 * Insertions and alterations pass without a query.
	 */
	protected void validarReferenceFkLyProcAndLogLyProcAnd(Ly_proc_andamento entidadeVelha, Ly_proc_andamento entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The id is bound through the named parameter :id_proc, and SELECT DISTINCT 1 yields
			// at most one row, since only existence matters.
			String query = " SELECT DISTINCT 1 FROM LY_PROC_ANDAMENTO_LOG "
			+ "WHERE  LY_PROC_ANDAMENTO_LOG.ID_PROC = :id_proc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_proc", entidadeVelha.getId_proc());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Lower-cases the operation's text to form the key. For the text REMOCAO this
				// gives ...cadastro.remocao.nao.permitida..., one of the keys getErrorMessage has
				// a default for.
				throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.procandamento.associado.a.procandamentolog"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_proc_andamento entidadeVelha, Ly_proc_andamento entidadeNova, OperacaoDAO operacao) {
		// Delegates to the single reference check, so validarReferencias inherits its removal-only
		// behaviour.
		validarReferenceFkLyProcAndLogLyProcAnd(entidadeVelha, entidadeNova, operacao);
	}
	@Override
	protected String executePrI(Ly_proc_andamento entidade) {

		// Returns null rather than an error text when existeEP reports that the procedure is not
		// present, and then nothing is sent to the database.
		if (!existeEP("a_APrI_LY_PROC_ANDAMENTO")) {
			return null;
		}

		// Only the statement is closed by the try block; the connection from getRepositorio() is
		// not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Ten parameters: 1 is the error text, and 2 to 10 are the columns in getDefinicaoColunas
		// order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROC_ANDAMENTO(?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 goes in as null and is registered as an output below; its text after
			// execute becomes the method's result.
			stmt.setString(1, null);

			// The id goes in as a BigDecimal and the dates as java.sql.Timestamp built from their
			// millisecond value; null fields are sent as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null));
			stmt.setTimestamp(3, (entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null));
			stmt.setTimestamp(4, (entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getPercentual()));
			stmt.setString(6, (entidade.getUser_proc()));
			stmt.setString(7, (entidade.getEstado()));
			stmt.setString(8, (entidade.getCancelado()));
			stmt.setString(9, (entidade.getNome_proc()));
			stmt.setString(10, (entidade.getMsg()));

			// Registering 2 to 10 as outputs makes them in/out, so the procedure can rewrite any
			// field before the values are copied back into the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.DECIMAL);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// getLong returns 0 for an SQL NULL, so a null id coming back from the procedure is
			// stored as 0, not null.
			entidade.setId_proc(stmt.getLong(2));
			entidade.setTime_ini(stmt.getTimestamp(3));
			entidade.setTime_ult(stmt.getTimestamp(4));
			entidade.setPercentual(stmt.getBigDecimal(5));
			entidade.setUser_proc(stmt.getString(6));
			entidade.setEstado(stmt.getString(7));
			entidade.setCancelado(stmt.getString(8));
			entidade.setNome_proc(stmt.getString(9));
			entidade.setMsg(stmt.getString(10));

			return erro;

		} catch (SQLException e) {
			// Every SQLException becomes a TechneApplicationException that carries only the
			// driver's message; the error code and SQL state are not kept.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePoI(Ly_proc_andamento entidade) {

		// Same call shape as executePrI, but only parameter 1 is an output, so any changes the
		// procedure makes to field values are not copied into the entity.
		if (!existeEP("a_APoI_LY_PROC_ANDAMENTO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROC_ANDAMENTO(?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null));
			stmt.setTimestamp(3, (entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null));
			stmt.setTimestamp(4, (entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getPercentual()));
			stmt.setString(6, (entidade.getUser_proc()));
			stmt.setString(7, (entidade.getEstado()));
			stmt.setString(8, (entidade.getCancelado()));
			stmt.setString(9, (entidade.getNome_proc()));
			stmt.setString(10, (entidade.getMsg()));

			// Parameters 2 to 10 stay plain inputs here, so the entity is left unchanged after
			// execute.
			stmt.registerOutParameter(1, Types.VARCHAR);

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

	@Override
	protected String executePrU(Ly_proc_andamento entidadeNova, Ly_proc_andamento entidadeVelha) {

		// Returns null when the procedure is absent, as the other execute methods do.
		if (!existeEP("a_APrU_LY_PROC_ANDAMENTO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String  erro = "";

		// Nineteen parameters: 1 is the error text, 2 to 10 carry the old entity and 11 to 19 the
		// new one, each block in getDefinicaoColunas order. The method takes (nova, velha), but
		// the call sends the old values first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROC_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidadeVelha.getId_proc() != null ? new BigDecimal(entidadeVelha.getId_proc()) : null));
			stmt.setTimestamp(3, (entidadeVelha.getTime_ini() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ini().getTime()) : null));
			stmt.setTimestamp(4, (entidadeVelha.getTime_ult() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getPercentual()));
			stmt.setString(6, entidadeVelha.getUser_proc());
			stmt.setString(7, entidadeVelha.getEstado());
			stmt.setString(8, entidadeVelha.getCancelado());
			stmt.setString(9, entidadeVelha.getNome_proc());
			stmt.setString(10, entidadeVelha.getMsg());
			stmt.setBigDecimal(11, (entidadeNova.getId_proc() != null ? new BigDecimal(entidadeNova.getId_proc()) : null));
			stmt.setTimestamp(12, (entidadeNova.getTime_ini() != null ? new java.sql.Timestamp(entidadeNova.getTime_ini().getTime()) : null));
			stmt.setTimestamp(13, (entidadeNova.getTime_ult() != null ? new java.sql.Timestamp(entidadeNova.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(14, (entidadeNova.getPercentual()));
			stmt.setString(15, entidadeNova.getUser_proc());
			stmt.setString(16, entidadeNova.getEstado());
			stmt.setString(17, entidadeNova.getCancelado());
			stmt.setString(18, entidadeNova.getNome_proc());
			stmt.setString(19, entidadeNova.getMsg());

			// Only the new block, 11 to 19, is in/out; the old values are plain inputs and are
			// never read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.TIMESTAMP);
			stmt.registerOutParameter(14, Types.DECIMAL);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Copies the results into entidadeNova only; as in executePrI, an SQL NULL id reads
			// back as 0.
			entidadeNova.setId_proc(stmt.getLong(11));
			entidadeNova.setTime_ini(stmt.getTimestamp(12));
			entidadeNova.setTime_ult(stmt.getTimestamp(13));
			entidadeNova.setPercentual(stmt.getBigDecimal(14));
			entidadeNova.setUser_proc(stmt.getString(15));
			entidadeNova.setEstado(stmt.getString(16));
			entidadeNova.setCancelado(stmt.getString(17));
			entidadeNova.setNome_proc(stmt.getString(18));
			entidadeNova.setMsg(stmt.getString(19));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePoU(Ly_proc_andamento entidadeNova, Ly_proc_andamento entidadeVelha) {

		// Sends the same nineteen values as executePrU but reads back only the error text, leaving
		// both entities unchanged.
		if (!existeEP("a_APoU_LY_PROC_ANDAMENTO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String  erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROC_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidadeVelha.getId_proc() != null ? new BigDecimal(entidadeVelha.getId_proc()) : null));
			stmt.setTimestamp(3, (entidadeVelha.getTime_ini() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ini().getTime()) : null));
			stmt.setTimestamp(4, (entidadeVelha.getTime_ult() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getPercentual()));
			stmt.setString(6, entidadeVelha.getUser_proc());
			stmt.setString(7, entidadeVelha.getEstado());
			stmt.setString(8, entidadeVelha.getCancelado());
			stmt.setString(9, entidadeVelha.getNome_proc());
			stmt.setString(10, entidadeVelha.getMsg());
			stmt.setBigDecimal(11, (entidadeNova.getId_proc() != null ? new BigDecimal(entidadeNova.getId_proc()) : null));
			stmt.setTimestamp(12, (entidadeNova.getTime_ini() != null ? new java.sql.Timestamp(entidadeNova.getTime_ini().getTime()) : null));
			stmt.setTimestamp(13, (entidadeNova.getTime_ult() != null ? new java.sql.Timestamp(entidadeNova.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(14, (entidadeNova.getPercentual()));
			stmt.setString(15, entidadeNova.getUser_proc());
			stmt.setString(16, entidadeNova.getEstado());
			stmt.setString(17, entidadeNova.getCancelado());
			stmt.setString(18, entidadeNova.getNome_proc());
			stmt.setString(19, entidadeNova.getMsg());

			// Only the error text is an output, so the old and new field values go in as inputs
			// alone.
			stmt.registerOutParameter(1, Types.VARCHAR);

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

	@Override
	protected String executePrD(Ly_proc_andamento entidade) {

		// Same ten-parameter layout as executePrI, with every field in/out.
		if (!existeEP("a_APrD_LY_PROC_ANDAMENTO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROC_ANDAMENTO(?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null));
			stmt.setTimestamp(3, (entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null));
			stmt.setTimestamp(4, (entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getPercentual()));
			stmt.setString(6, (entidade.getUser_proc()));
			stmt.setString(7, (entidade.getEstado()));
			stmt.setString(8, (entidade.getCancelado()));
			stmt.setString(9, (entidade.getNome_proc()));
			stmt.setString(10, (entidade.getMsg()));

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.DECIMAL);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The values returned by the procedure overwrite the fields of the entity passed in,
			// which is changed in place.
			entidade.setId_proc(stmt.getLong(2));
			entidade.setTime_ini(stmt.getTimestamp(3));
			entidade.setTime_ult(stmt.getTimestamp(4));
			entidade.setPercentual(stmt.getBigDecimal(5));
			entidade.setUser_proc(stmt.getString(6));
			entidade.setEstado(stmt.getString(7));
			entidade.setCancelado(stmt.getString(8));
			entidade.setNome_proc(stmt.getString(9));
			entidade.setMsg(stmt.getString(10));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePoD(Ly_proc_andamento entidade) {

		// Mirrors executePoI: the field values go in, and only the error text from parameter 1
		// comes back.
		if (!existeEP("a_APoD_LY_PROC_ANDAMENTO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROC_ANDAMENTO(?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null));
			stmt.setTimestamp(3, (entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null));
			stmt.setTimestamp(4, (entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getPercentual()));
			stmt.setString(6, (entidade.getUser_proc()));
			stmt.setString(7, (entidade.getEstado()));
			stmt.setString(8, (entidade.getCancelado()));
			stmt.setString(9, (entidade.getNome_proc()));
			stmt.setString(10, (entidade.getMsg()));

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// A null here, when the procedure sets no error text, is returned as is, the same
			// value an absent procedure produces.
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
