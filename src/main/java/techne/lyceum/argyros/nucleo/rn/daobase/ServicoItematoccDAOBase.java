/*
 * Checks and saves rows of the AY_ITEMATOCC table, and runs its optional database procedures, for
 * the generic ServicoDAO flow. validarCampos, validarPrimaryKey and validarForeignKey reject a bad
 * row with a LyceumException. Each message comes from getErrorMessage, which looks the key up in
 * MensagemLyceum and falls back to built-in text. The six execute hooks call a stored procedure
 * before and after each insert, update and delete, but only when existeEP reports that it exists.
 * Each hook returns the procedure's error text from output parameter 1. The before hooks also copy
 * the procedure's output values back into the row.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_itematocc;

/**
 * Classe base para o DAO Itematocc.
 */
public abstract class ServicoItematoccDAOBase extends ServicoDAO<Ay_itematocc> {

	public String getTabela() {
		return "AY_ITEMATOCC";
	}

	/**
	 * Retorna uma lista de colunas com suas definicoes (nome, tipo, tamanho)
	 * 
	 * @return List<DataMap>
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna, added in table
		// order. The sizes 26, 19, 1, 15 and 20 are the same limits that validarTamanhoCampos
		// enforces.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap itematocc_id = new DataMap();
		itematocc_id.put("nomeColuna", "ITEMATOCC_ID");
		// Marked as identity. On insert, validarCampos passes validaIdentity=false, so a new row
		// may arrive without this id.
		itematocc_id.put("tipoColuna", "numeric() identity");
		itematocc_id.put("tamanhoColuna", 26);
		listaColunas.add(itematocc_id);

		DataMap itemato_id = new DataMap();
		itemato_id.put("nomeColuna", "ITEMATO_ID");
		itemato_id.put("tipoColuna", "numeric");
		itemato_id.put("tamanhoColuna", 19);
		listaColunas.add(itemato_id);

		DataMap numug = new DataMap();
		numug.put("nomeColuna", "NUMUG");
		numug.put("tipoColuna", "numeric");
		// Size 1 matches the check in validarTamanhoCampos that the text of NUMUG has at most one
		// character.
		numug.put("tamanhoColuna", 1);
		listaColunas.add(numug);

		DataMap itemcc_itemcc = new DataMap();
		itemcc_itemcc.put("nomeColuna", "ITEMCC_ITEMCC");
		itemcc_itemcc.put("tipoColuna", "varchar");
		itemcc_itemcc.put("tamanhoColuna", 15);
		listaColunas.add(itemcc_itemcc);

		DataMap conteudo = new DataMap();
		conteudo.put("nomeColuna", "CONTEUDO");
		conteudo.put("tipoColuna", "varchar");
		conteudo.put("tamanhoColuna", 20);
		listaColunas.add(conteudo);

		return listaColunas;
	}

	/**
	 * Maps a message key to text. A key with no branch, including any key built by the foreign-key
	 * checks that matches none listed, is returned unchanged. A null key throws
	 * NullPointerException on the first equals call.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ay_itematocc.cadastro.campo.itematocc_id.nao.informado")) {
			// MensagemLyceum.get returning the key itself is read as "no translation found", and
			// the built-in Portuguese default is used instead. The lookup is repeated in every
			// branch below.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itematocc_id não informado.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.tamanho.campo.itematocc_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo itematocc_id não permitido.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.campo.itemato_id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itemato_id não informado.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.tamanho.campo.itemato_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo itemato_id não permitido.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.campo.numug.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo numug não informado.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.tamanho.campo.numug.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo numug não permitido.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.campo.itemcc_itemcc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itemcc_itemcc não informado.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo itemcc_itemcc não permitido.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.tamanho.campo.conteudo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conteudo não permitido.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.itematocc.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Itematocc não cadastrado.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.itematocc.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Itematocc já cadastrado.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.insercao.nao.permitida.nao.existe.itemato.associado.a.itematocc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Itemato associado a Itematocc.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.alteracao.nao.permitida.nao.existe.itemato.associado.a.itematocc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Itemato associado a Itematocc.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.itematocc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Itemcc associado a Itematocc.";
			}
		} else if (chave.equals("lyceum.ay_itematocc.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.itematocc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Itemcc associado a Itematocc.";
			}

		} else {
			// Unknown keys pass through, so the exception message is then the raw key.
			return chave;
		}

	}

	/**
	 * Valida Campos Nulls
	 * 
	 * @param entidade
	 *            Ay_itematocc
	 */
	protected void validarNull(Ay_itematocc entidade, boolean validaIdentity) {
		// The id is required only when validaIdentity is true, which validarCampos passes for
		// delete and update. CONTEUDO is never checked here, so it may be null or empty.
		if (Validacoes.ehNullOuVazio(entidade.getItematocc_id()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.campo.itematocc_id.nao.informado"));
		}
		// The checks run in column order, and the first missing field stops validation with its
		// own message.
		if (Validacoes.ehNullOuVazio(entidade.getItemato_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.campo.itemato_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNumug())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.campo.numug.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getItemcc_itemcc())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.campo.itemcc_itemcc.nao.informado"));
		}
	}

	/**
	 * Valida Tamanhos dos campos
	 * 
	 * @param entidade
	 *            Ay_itematocc
	 */
	protected void validarTamanhoCampos(Ay_itematocc entidade) {
		BigDecimal number;
		number = entidade.getItematocc_id();
		// precision() counts the digits of the unscaled value, so 123.45 has precision 5 and
		// passes, while a 27-digit integer fails.
		if (!(Validacoes.ehNullOuVazio(number)) && ((number) != null) && ((number).precision() > 26)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.tamanho.campo.itematocc_id.nao.permitido"));
		}

		number = entidade.getItemato_id();
		if (!(Validacoes.ehNullOuVazio(number)) && ((number) != null) && ((number).precision() > 19)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.tamanho.campo.itemato_id.nao.permitido"));
		}

		// The Byte is compared through its decimal text. For example, 7 gives "7" and passes,
		// while 10 gives "10" and -1 gives "-1", both of length 2 and both rejected.
		if ((entidade.getNumug() != null) && (entidade.getNumug().toString().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.tamanho.campo.numug.nao.permitido"));

		}
		// Lengths are counted in Java chars, and a null value is skipped by both this check and
		// the CONTEUDO check.
		if ((entidade.getItemcc_itemcc() != null) && (entidade.getItemcc_itemcc().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido"));

		}
		if ((entidade.getConteudo() != null) && (entidade.getConteudo().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro.tamanho.campo.conteudo.nao.permitido"));

		}

	}

	/**
	 * Valida se existem campos nulos e o tamanho dos campos
	 * 
	 * @param entidadeVelha
	 *            Ay_itematocc
	 * @param entidadeNova
	 *            Ay_itematocc
	 * @param operacao
	 *            OperacaoDao
	 */
	@Override
	protected void validarCampos(Ay_itematocc entidadeVelha, Ay_itematocc entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new row and skips the identity id. Any operation other than the
		// three listed gets no field checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On delete, only the old row exists to check, and its id must be present.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update, both rows must be complete. The new row is checked first, so its errors
			// are reported before those of the old row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		}

	}

	/**
	 * Valida PK
	 * 
	 * @param entidadeVelha
	 *            Ay_itematocc
	 * @param entidadeNova
	 *            Ay_itematocc
	 * @param operacao
	 *            OperacaoDAO
	 */
	@Override
	protected void validarPrimaryKey(Ay_itematocc entidadeVelha, Ay_itematocc entidadeNova, OperacaoDAO operacao) {

		// Delete needs a non-null key that the repository reports as existing. Insert has no key
		// check in this method.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| !(getRepositorio().existePK(entidadeVelha.getPK(),
							Ay_itematocc.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ay_itematocc.cadastro.itematocc.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {

			// On update, a null key on the new row skips the existence check, and only a non-null
			// key must already exist.
			if (entidadeNova.getPK() != null) {
				if (!(getRepositorio().existePK(entidadeNova.getPK(),
						Ay_itematocc.class))) {

					throw new LyceumException(

							getErrorMessage("lyceum.ay_itematocc.cadastro.itematocc.nao.cadastrado"));

				}
			}

		}

	}

	/**
	 * Valida ForeignKeys
	 * 
	 * @param entidadeVelha
	 *            Ay_itematocc
	 * @param entidadeNova
	 *            Ay_itematocc
	 * @param operacao
	 *            OperacaoDAO
	 */
	protected void validarForeignKeyItematoccItematoFk(Ay_itematocc entidadeVelha, Ay_itematocc entidadeNova,

			OperacaoDAO operacao) {
		// Delete skips this check, and a null ITEMATO_ID is allowed. validarNull rejects a null
		// ITEMATO_ID first whenever validarCampos runs for the same insert or update.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if ((entidadeNova.getItemato_id() == null)) {
				return;
			}
			// na alteracao so valida se o valor mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItemato_id().equals(entidadeVelha.getItemato_id())) {
				return;
			}
			// An existence test: the repository reports whether any row comes back. The value is
			// bound through the named parameter :itemato_id from the map below.
			String query = " SELECT DISTINCT 1 FROM AY_ITEMATO WHERE  AY_ITEMATO.ITEMATO_ID = :itemato_id ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemato_id", entidadeNova.getItemato_id());

			if (!(getRepositorio().existeRegistroSql(query.toString(), params))) {

				// The operation's lowercase text is joined into the key. It matches a
				// getErrorMessage branch only when that text is insercao or alteracao.
				throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.itemato.associado.a.itematocc"));
			}
		}

	}

	/**
	 * Same pattern as the ITEMATO_ID check, applied to ITEMCC_ITEMCC against AY_ITEMCC.ITEMCC. A
	 * null value, an unchanged value on update, and any delete all skip the query.
	 */
	protected void validarForeignKeyItematoccItemccFk(Ay_itematocc entidadeVelha, Ay_itematocc entidadeNova,

			OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if ((entidadeNova.getItemcc_itemcc() == null)) {
				return;
			}
			// na alteracao so valida se o valor mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItemcc_itemcc().equals(entidadeVelha.getItemcc_itemcc())) {
				return;
			}
			// This compares against the ITEMCC column of AY_ITEMCC, not against a column named
			// ITEMCC_ITEMCC.
			String query = " SELECT DISTINCT 1 FROM AY_ITEMCC WHERE  AY_ITEMCC.ITEMCC = :itemcc_itemcc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemcc_itemcc", entidadeNova.getItemcc_itemcc());

			if (!(getRepositorio().existeRegistroSql(query.toString(), params))) {

				throw new LyceumException(getErrorMessage("lyceum.ay_itematocc.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.itemcc.associado.a.itematocc"));
			}
		}

	}

	/**
	 * The ITEMATO_ID check runs before the ITEMCC_ITEMCC check, so when both references are
	 * missing, only the ITEMATO_ID message is raised.
	 */
	@Override
	protected void validarForeignKey(Ay_itematocc entidadeVelha, Ay_itematocc entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyItematoccItematoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyItematoccItemccFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executa a procedure before na Inserção
	 * 
	 * @param entidade
	 *            Ay_itematocc
	 * @return Retorna null caso o procedimento tenha sido executado com sucesso,
	 *         ou caso não haja procedimento para ser executado.
	 */
	@Override
	protected String executePrI(Ay_itematocc entidade) {

		// When the procedure is absent, the hook returns null, which is the same result as a
		// successful run with no error.
		if (!(existeEP("a_APrI_AY_ITEMATOCC"))) {
			return null;
		}
		// Only the CallableStatement is closed by try-with-resources. The connection is left open
		// for the repository.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Six placeholders: 1 carries the error text out, and 2 to 6 carry ITEMATOCC_ID,
		// ITEMATO_ID, NUMUG, ITEMCC_ITEMCC and CONTEUDO in that order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ITEMATOCC(?,?,?,?,?,?)}")) {
			// definicao da chamada de procedure
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItematocc_id());
			stmt.setBigDecimal(3, entidade.getItemato_id());
			// The Byte is widened to a BigDecimal so it can be bound as NUMERIC. For example, 3 is
			// sent as 3, and a null NUMUG is sent as SQL NULL.
			stmt.setBigDecimal(4, entidade.getNumug() != null ? new BigDecimal(entidade.getNumug().byteValue()) : null);
			stmt.setString(5, entidade.getItemcc_itemcc());
			stmt.setString(6, entidade.getConteudo());

			// definicao de parametros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Parameters 2 to 6 are in/out, so the procedure may rewrite any column of the row
			// before it is written.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			// execucao do procedimento
			stmt.execute();
			// Parameter 1 is sent as null, and the procedure's output in it becomes the returned
			// error text.
			erro = stmt.getString(1);

			// captura dos valores retornados
			entidade.setItematocc_id(stmt.getBigDecimal(2));
			entidade.setItemato_id(stmt.getBigDecimal(3));
			// JDBC getByte returns 0 for SQL NULL, so a NUMUG that comes back NULL is stored in
			// the entity as 0, not null. Every column of the entity is replaced by the procedure's
			// outputs.
			entidade.setNumug(stmt.getByte(4));
			entidade.setItemcc_itemcc(stmt.getString(5));
			entidade.setConteudo(stmt.getString(6));

			// The text is returned as given. How a non-null value is acted on is left to the
			// caller.
			return erro;

		} catch (SQLException e) {
			// Both branches wrap the driver message in a TechneApplicationException, so any
			// SQLException, including one raised from a procedure, leaves this method as that
			// exception.
			if ((e).getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}
	}

	/**
	 * Executa a procedure after na Inserção
	 * 
	 * @param entidade
	 *            Ay_itematocc
	 * @return Retorna null caso o procedimento tenha sido executado com sucesso,
	 *         ou caso não haja procedimento para ser executado.
	 */
	@Override
	protected String executePoI(Ay_itematocc entidade) {

		// After-insert hook. It binds the same six inputs as executePrI but registers only
		// parameter 1 as output.
		if (!(existeEP("a_APoI_AY_ITEMATOCC"))) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The statement holds the same parameter layout as a_APrI_AY_ITEMATOCC.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ITEMATOCC(?,?,?,?,?,?)}")) {
			// definicao da chamada de procedure
			// As in the before procedure, parameter 1 is sent null and its output is the only
			// value read back.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItematocc_id());
			stmt.setBigDecimal(3, entidade.getItemato_id());
			stmt.setBigDecimal(4, entidade.getNumug() != null ? new BigDecimal(entidade.getNumug().byteValue()) : null);
			stmt.setString(5, entidade.getItemcc_itemcc());
			stmt.setString(6, entidade.getConteudo());

			// definicao de parametros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// execucao do procedimento
			stmt.execute();
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if ((e).getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}
	}

	/**
	 * Executa a procedure before na Alteração
	 * 
	 * @param entidadeNova
	 *            Ay_itematocc
	 * @param entidadeVelha
	 *            Ay_itematocc
	 * @return Retorna null caso o procedimento tenha sido executado com sucesso,
	 *         ou caso não haja procedimento para ser executado.
	 */
	@Override
	protected String executePrU(Ay_itematocc entidadeNova, Ay_itematocc entidadeVelha) {

		// The parameters are declared in the order new row, then old row, but the old row is bound
		// first, to positions 2 to 6.
		if (!(existeEP("a_APrU_AY_ITEMATOCC"))) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Eleven placeholders: 1 is the error text, 2 to 6 are the old row and 7 to 11 are the new
		// row, each in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ITEMATOCC(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// definicao da chamada de procedure
			stmt.setString(1, null);
			// The old row is input only, and these positions are never registered as output.
			stmt.setBigDecimal(2, entidadeVelha.getItematocc_id());
			stmt.setBigDecimal(3, entidadeVelha.getItemato_id());
			stmt.setBigDecimal(4, entidadeVelha.getNumug() != null ? new BigDecimal(entidadeVelha.getNumug().byteValue()) : null);
			stmt.setString(5, entidadeVelha.getItemcc_itemcc());
			stmt.setString(6, entidadeVelha.getConteudo());
			// The new row follows in the same column order, at positions 7 to 11.
			stmt.setBigDecimal(7, entidadeNova.getItematocc_id());
			stmt.setBigDecimal(8, entidadeNova.getItemato_id());
			stmt.setBigDecimal(9, entidadeNova.getNumug() != null ? new BigDecimal(entidadeNova.getNumug().byteValue()) : null);
			stmt.setString(10, entidadeNova.getItemcc_itemcc());
			stmt.setString(11, entidadeNova.getConteudo());

			// definicao de parametros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new row's positions are in/out, so the procedure can adjust the values
			// about to be saved.
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			// execucao do procedimento
			stmt.execute();
			erro = stmt.getString(1);

			// captura dos valores retornados
			entidadeNova.setItematocc_id(stmt.getBigDecimal(7));
			entidadeNova.setItemato_id(stmt.getBigDecimal(8));
			// As in executePrI, an SQL NULL from position 9 becomes 0 in the new row's NUMUG.
			entidadeNova.setNumug(stmt.getByte(9));
			entidadeNova.setItemcc_itemcc(stmt.getString(10));
			entidadeNova.setConteudo(stmt.getString(11));

			return erro;

		} catch (SQLException e) {
			if ((e).getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}
	}

	/**
	 * Executa a procedure after na Alteração
	 * 
	 * @param entidadeNova
	 *            Ay_itematocc
	 * @param entidadeVelha
	 *            Ay_itematocc
	 * @return Retorna null caso o procedimento tenha sido executado com sucesso,
	 *         ou caso não haja procedimento para ser executado.
	 */
	@Override
	protected String executePoU(Ay_itematocc entidadeNova, Ay_itematocc entidadeVelha) {

		// After-update hook. It binds both rows exactly as executePrU does, but leaves both
		// entities unchanged.
		if (!(existeEP("a_APoU_AY_ITEMATOCC"))) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The statement has the same eleven-parameter layout as a_APrU_AY_ITEMATOCC.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ITEMATOCC(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// definicao da chamada de procedure
			// The old and new rows are both sent in the same order as in executePrU, but only the
			// error text is read back.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getItematocc_id());
			stmt.setBigDecimal(3, entidadeVelha.getItemato_id());
			stmt.setBigDecimal(4, entidadeVelha.getNumug() != null ? new BigDecimal(entidadeVelha.getNumug().byteValue()) : null);
			stmt.setString(5, entidadeVelha.getItemcc_itemcc());
			stmt.setString(6, entidadeVelha.getConteudo());
			stmt.setBigDecimal(7, entidadeNova.getItematocc_id());
			stmt.setBigDecimal(8, entidadeNova.getItemato_id());
			stmt.setBigDecimal(9, entidadeNova.getNumug() != null ? new BigDecimal(entidadeNova.getNumug().byteValue()) : null);
			stmt.setString(10, entidadeNova.getItemcc_itemcc());
			stmt.setString(11, entidadeNova.getConteudo());

			// definicao de parametros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// execucao do procedimento
			stmt.execute();
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if ((e).getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}
	}

	/**
	 * Executa a procedure before na Deleção
	 * 
	 * @param entidade
	 *            Ay_itematocc
	 * @return Retorna null caso o procedimento tenha sido executado com sucesso,
	 *         ou caso não haja procedimento para ser executado.
	 */
	@Override
	protected String executePrD(Ay_itematocc entidade) {

		// Before-delete hook. It has the same six-parameter layout as executePrI, and its outputs
		// are copied back into the row being deleted.
		if (!(existeEP("a_APrD_AY_ITEMATOCC"))) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Positions 2 to 6 carry the row's current values into the procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ITEMATOCC(?,?,?,?,?,?)}")) {
			// definicao da chamada de procedure
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItematocc_id());
			stmt.setBigDecimal(3, entidade.getItemato_id());
			stmt.setBigDecimal(4, entidade.getNumug() != null ? new BigDecimal(entidade.getNumug().byteValue()) : null);
			stmt.setString(5, entidade.getItemcc_itemcc());
			stmt.setString(6, entidade.getConteudo());

			// definicao de parametros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering 2 to 6 as output lets the procedure change the entity before the delete
			// goes ahead.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			// execucao do procedimento
			stmt.execute();
			erro = stmt.getString(1);

			// captura dos valores retornados
			entidade.setItematocc_id(stmt.getBigDecimal(2));
			entidade.setItemato_id(stmt.getBigDecimal(3));
			// An SQL NULL at position 4 leaves NUMUG as 0 after this call.
			entidade.setNumug(stmt.getByte(4));
			entidade.setItemcc_itemcc(stmt.getString(5));
			entidade.setConteudo(stmt.getString(6));

			return erro;

		} catch (SQLException e) {
			if ((e).getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}
	}

	/**
	 * Executa a procedure after na Deleção
	 * 
	 * @param entidade
	 *            Ay_itematocc
	 * @return Retorna null caso o procedimento tenha sido executado com sucesso,
	 *         ou caso não haja procedimento para ser executado.
	 */
	@Override
	protected String executePoD(Ay_itematocc entidade) {

		// After-delete hook. It returns null when a_APoD_AY_ITEMATOCC does not exist.
		if (!(existeEP("a_APoD_AY_ITEMATOCC"))) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The statement uses the same six-parameter layout as executePrD, with only parameter 1
		// registered as output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ITEMATOCC(?,?,?,?,?,?)}")) {
			// definicao da chamada de procedure
			// The row is sent only as input here. The deleted entity is not changed by this call.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItematocc_id());
			stmt.setBigDecimal(3, entidade.getItemato_id());
			stmt.setBigDecimal(4, entidade.getNumug() != null ? new BigDecimal(entidade.getNumug().byteValue()) : null);
			stmt.setString(5, entidade.getItemcc_itemcc());
			stmt.setString(6, entidade.getConteudo());

			// definicao de parametros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// execucao do procedimento
			stmt.execute();
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if ((e).getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}
	}

}
