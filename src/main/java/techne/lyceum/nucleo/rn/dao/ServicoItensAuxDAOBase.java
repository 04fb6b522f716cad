/*
 * Maps the LY_ITENS_AUX table for the ServicoDAO layer: it describes the columns, turns message
 * keys into text, checks entities before insertion, alteration and removal, and calls optional
 * stored procedures around each operation. validarCampos applies validarNull and then
 * validarTamanhoCampos to the new entity, the old one or both, depending on the operation, and
 * validarPrimaryKey asks the repository whether the key exists. Each execute hook first asks
 * existeEP whether its procedure exists, binds the entity fields by position and returns the text
 * of parameter 1. The Pr hooks also copy procedure outputs back into the entity, while the Po
 * hooks read only that text.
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
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;

/**
 * The checks here raise LyceumException with text from getErrorMessage, while the procedure hooks
 * wrap SQL failures in TechneApplicationException carrying the database message.
 */
public abstract class ServicoItensAuxDAOBase extends ServicoDAO<Ly_itens_aux> {

	/**
	 * Retorna o nome da tabela da entidade: LY_ITENS_AUX
	 */
	public String getTabela() {
		// The same table name is written into the six procedure names called below, so changing it
		// here does not change those calls.
		return "LY_ITENS_AUX";
	}

	/**
	 * Define as colunas da tabela
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna keys. They are
		// added in the same order the procedure hooks bind the fields to parameters 2 to 11, and
		// the sizes match the limits validarTamanhoCampos enforces, such as 40 for SESSAO_ID and
		// 100 for DESCRICAO.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// SESSAO_ID and CHAVE are the two columns validarNull requires, so an entity missing
		// either one is rejected during validation.
		DataMap sessao_id = new DataMap();
		sessao_id.put("nomeColuna", "SESSAO_ID");
		sessao_id.put("tipoColuna", "varchar");
		sessao_id.put("tamanhoColuna", 40);
		listaColunas.add(sessao_id);

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		// For the decimal columns the size 12 is a count of significant digits, the same bound
		// validarTamanhoCampos applies to precision after rounding to four decimals.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
		valor.put("tamanhoColuna", 12);
		listaColunas.add(valor);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		// DT_VENC is the only column with no check in validarTamanhoCampos, so its size 23 is not
		// enforced in this class.
		DataMap dt_venc = new DataMap();
		dt_venc.put("nomeColuna", "DT_VENC");
		dt_venc.put("tipoColuna", "T_DATA");
		dt_venc.put("tamanhoColuna", 23);
		listaColunas.add(dt_venc);

		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA");
		cobranca.put("tipoColuna", "T_NUMERO");
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);

		// ITEMCOBRANCA has the smallest numeric size, three digits, and the procedure hooks read
		// it back with getShort rather than getLong.
		DataMap itemcobranca = new DataMap();
		itemcobranca.put("nomeColuna", "ITEMCOBRANCA");
		itemcobranca.put("tipoColuna", "T_NUMERO_PEQUENO");
		itemcobranca.put("tamanhoColuna", 3);
		listaColunas.add(itemcobranca);

		DataMap parcela = new DataMap();
		parcela.put("nomeColuna", "PARCELA");
		parcela.put("tipoColuna", "T_NUMERO");
		parcela.put("tamanhoColuna", 10);
		listaColunas.add(parcela);

		DataMap acordo = new DataMap();
		acordo.put("nomeColuna", "ACORDO");
		acordo.put("tipoColuna", "T_NUMERO");
		acordo.put("tamanhoColuna", 10);
		listaColunas.add(acordo);

		DataMap valor_desconto = new DataMap();
		valor_desconto.put("nomeColuna", "VALOR_DESCONTO");
		valor_desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
		valor_desconto.put("tamanhoColuna", 12);
		listaColunas.add(valor_desconto);

		return listaColunas;
	}

	/**
	 * Each known key is looked up in MensagemLyceum first. When the lookup returns the key
	 * unchanged, the code takes that to mean there is no translation and returns a built-in
	 * Portuguese text instead. The argument must not be null, because the first test calls equals
	 * on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_itens_aux.cadastro.campo.sessao_id.nao.informado")) {
			// Example: if MensagemLyceum.get returns this exact key string, the comparison is
			// equal and the literal below is returned; any other result is passed through as the
			// message.
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Campo sessao_id não informado.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.sessao_id.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo sessao_id não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.campo.chave.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Campo chave não informado.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo chave não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo valor não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Precisão do campo valor não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo descricao não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo cobranca não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.itemcobranca.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo itemcobranca não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.parcela.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo parcela não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.acordo.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo acordo não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.tamanho.campo.valor_desconto.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Tamanho do campo valor_desconto não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.precisao.campo.valor_desconto.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("Precisão do campo valor_desconto não permitido.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.itensaux.nao.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("ItensAux não cadastrado.");
		} else if (chave.equals("lyceum.ly_itens_aux.cadastro.itensaux.ja.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else
				return ("ItensAux já cadastrado.");
		}

		// A key not listed above is returned as is, so a caller passing an unknown key gets the
		// key string itself as the message.
		return chave;
	}

	/**
	 * Valida colunas NOT NULL da entidade
	 */
	protected void validarNull(Ly_itens_aux entidade, boolean validaIdentity) {

		// Only SESSAO_ID and CHAVE are mandatory here, and the other eight fields may be null.
		// What counts as empty is decided by Validacoes.ehNullOuVazio.
		if (Validacoes.ehNullOuVazio(entidade.getSessao_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.campo.sessao_id.nao.informado"));
		}

		// CHAVE is checked second, so an entity missing both fields reports only the SESSAO_ID
		// message.
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.campo.chave.nao.informado"));
		}

	}

	protected void validarTamanhoCampos(Ly_itens_aux entidade) {

		// Text fields are measured in characters with String.length, so a 41-character SESSAO_ID
		// fails while one of 40 passes. A null value skips the check.
		if (entidade.getSessao_id() != null && entidade.getSessao_id().length() > 40) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.sessao_id.nao.permitido"));
		}

		// Whole-number fields are measured by the length of their decimal string, so the minus
		// sign of a negative value counts. For example, 9999999999 (10 characters) passes, and
		// -9999999999 (11 characters) fails.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.chave.nao.permitido"));
		}

		// One variable serves both decimal checks, and it is reassigned to VALOR_DESCONTO further
		// down.
		BigDecimal number;
		number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded half up to four decimals and trailing zeros are stripped before
			// its precision is counted. Example: 12345678.123456 becomes 12345678.1235, which has
			// precision 12 and passes, while 123456789012.5 keeps precision 13 and fails.
			number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 12) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}

		// DESCRICAO allows up to 100 characters, and a null value skips the check.
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

		// COBRANCA, PARCELA and ACORDO share the 10-character bound used for CHAVE, while
		// ITEMCOBRANCA below allows 3 characters, so 999 passes and 1000 fails.
		if (entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.cobranca.nao.permitido"));
		}

		if (entidade.getItemcobranca() != null && entidade.getItemcobranca().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.itemcobranca.nao.permitido"));
		}

		if (entidade.getParcela() != null && entidade.getParcela().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.parcela.nao.permitido"));
		}

		if (entidade.getAcordo() != null && entidade.getAcordo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.acordo.nao.permitido"));
		}

		// VALOR_DESCONTO gets the same four-decimal rounding and 12-digit precision bound as
		// VALOR, but it reports its own message key.
		number = entidade.getValor_desconto();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 12) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_itens_aux.cadastro.tamanho.campo.valor_desconto.nao.permitido"));
			}
		}

	}

	/**
	 * Realiza a validação dos campos das entidades, de acordo com a operação
	 * recebida por parâmetro
	 * 
	 * @param entidadeVelha Entidade alvo anterior a operação
	 * @param entidadeNova  Entidade alvo posterior a operação
	 * @param operacao      Tipo de operação OperacaoDAO realizada.
	 */
	@Override
	protected void validarCampos(Ly_itens_aux entidadeVelha, Ly_itens_aux entidadeNova, OperacaoDAO operacao) {
		// Insertion has no old entity to check, so only the new one is validated, and entidadeNova
		// must be non-null here.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates only the stored entity, which must still meet the same null and
			// size rules.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration the new entity is checked before the old one, so when both break a
			// rule the message describes the new values. Any other operation value passes with no
			// checks.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Realiza a validação da Primary Key para todas as operações, de acordo com a
	 * operação recebida por parâmetro
	 * 
	 * @param entidadeVelha Entidade alvo anterior a operação
	 * @param entidadeNova  Entidade alvo posterior a operação
	 * @param operacao      Tipo de operação OperacaoDAO realizada.
	 */
	@Override
	protected void validarPrimaryKey(Ly_itens_aux entidadeVelha, Ly_itens_aux entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that the repository reports as present, and a null key is
		// rejected with the same not-registered message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_itens_aux.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.itensaux.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the key of the new entity, and only when that key is non-null, so
			// a null key skips the lookup entirely.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_itens_aux.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.itensaux.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion rejects a key the repository already holds, reporting it as already
			// registered, and a null key skips the lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_itens_aux.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_aux.cadastro.itensaux.ja.cadastrado"));
			}
		}
	}

	/**
	 * Realiza operação dentro da procedure a_APrI_LY_ITENS_AUX quando a operação é
	 * INSERCAO
	 * 
	 * @param entidade
	 * @return Error no banco de dados
	 */
	@Override
	protected String executePrI(Ly_itens_aux entidade) {
		// When existeEP reports that the procedure is absent, the hook returns null rather than an
		// empty string. Callers therefore see null for a skipped procedure and the procedure's own
		// text otherwise.
		if (!existeEP("a_APrI_LY_ITENS_AUX")) {
			return null;
		}

		// The connection is taken from the repository and not closed here. Only the statement is
		// closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The procedure has 11 positional parameters: parameter 1 carries the error text back, and
		// parameters 2 to 11 are the ten columns in the order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ITENS_AUX(?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as null and is only read back after execution.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			// Whole-number fields are sent as BigDecimal, and null is passed through when the
			// field is empty.
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			// setTimestamp needs a java.sql.Timestamp, so the value is rebuilt from its millisecond
			// time.
			stmt.setTimestamp(6, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(8, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca()) : null);
			stmt.setBigDecimal(9, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(10, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setBigDecimal(11, entidade.getValor_desconto());

			// Registering parameters 2 to 11 as outputs makes them in/out, so the procedure may
			// rewrite any column value before insertion. The SQL types here must match the getters
			// used below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.DECIMAL);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.DECIMAL);

			stmt.execute();
			// Whatever the procedure leaves in parameter 1 becomes the return value, and it is
			// null if the procedure sets SQL NULL.
			erro = stmt.getString(1);
			// Every field of the entity is overwritten with the procedure's output, so the
			// caller's object carries the adjusted values after this hook.
			entidade.setSessao_id(stmt.getString(2));
			// getLong returns 0 for SQL NULL, so a null chave comes back as 0; the other numeric
			// fields are checked first and keep null.
			entidade.setChave(stmt.getLong(3));
			entidade.setValor(stmt.getBigDecimal(4));
			entidade.setDescricao(stmt.getString(5));
			entidade.setDt_venc(stmt.getTimestamp(6));
			entidade.setCobranca(stmt.getObject(7) == null ? null : stmt.getLong(7));
			entidade.setItemcobranca(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setParcela(stmt.getObject(9) == null ? null : stmt.getLong(9));
			entidade.setAcordo(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidade.setValor_desconto(stmt.getBigDecimal(11));
		} catch (SQLException e) {
			// Whatever the error code, the database message is rethrown in a
			// TechneApplicationException, so no SQLException leaves this method unwrapped.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Realiza operação dentro da procedure a_APoI_LY_ITENS_AUX quando a operação é
	 * INSERCAO
	 * 
	 * @param entidade
	 * @return Error no banco de dados
	 */
	@Override
	protected String executePoI(Ly_itens_aux entidade) {
		// Returns null when the post-insert procedure is absent, as the pre-insert hook does.
		if (!existeEP("a_APoI_LY_ITENS_AUX")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The same 11-parameter layout as executePrI is bound, so both procedures must accept one
		// signature.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ITENS_AUX(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			stmt.setTimestamp(6, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(8, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca()) : null);
			stmt.setBigDecimal(9, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(10, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setBigDecimal(11, entidade.getValor_desconto());

			// Only parameter 1 is registered as output, so this procedure can report an error but
			// cannot change the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Realiza operação dentro da procedure a_APrU_LY_ITENS_AUX quando a operação é
	 * ALTERACAO
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return Error no banco de dados
	 */
	@Override
	protected String executePrU(Ly_itens_aux entidadeNova, Ly_itens_aux entidadeVelha) {
		// Returns null when the pre-update procedure is absent.
		if (!existeEP("a_APrU_LY_ITENS_AUX")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The procedure takes 21 parameters: 1 for the error text, 2 to 11 for the old values and
		// 12 to 21 for the new ones. The method receives entidadeNova first, but the old values
		// are bound first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ITENS_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// The old values are input only, so the procedure cannot change entidadeVelha.
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getValor());
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setTimestamp(6, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setBigDecimal(8,
					entidadeVelha.getItemcobranca() != null ? new BigDecimal(entidadeVelha.getItemcobranca()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getValor_desconto());

			// Each new value sits ten positions after its matching old value. For example, CHAVE
			// goes to 3 and 13, and VALOR_DESCONTO goes to 11 and 21.
			stmt.setString(12, entidadeNova.getSessao_id());
			stmt.setBigDecimal(13, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(14, entidadeNova.getValor());
			stmt.setString(15, entidadeNova.getDescricao());
			stmt.setTimestamp(16, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(17, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setBigDecimal(18,
					entidadeNova.getItemcobranca() != null ? new BigDecimal(entidadeNova.getItemcobranca()) : null);
			stmt.setBigDecimal(19, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela()) : null);
			stmt.setBigDecimal(20, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo()) : null);
			stmt.setBigDecimal(21, entidadeNova.getValor_desconto());

			// Only the new-value block and the error text are registered as outputs, which lets
			// the procedure rewrite the values about to be stored.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.DECIMAL);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.DECIMAL);

			stmt.execute();
			erro = stmt.getString(1);
			// Outputs 12 to 21 overwrite entidadeNova field by field, and entidadeVelha is left
			// untouched.
			entidadeNova.setSessao_id(stmt.getString(12));
			// As in executePrI, a SQL NULL chave becomes 0 here and the other numeric outputs keep
			// null.
			entidadeNova.setChave(stmt.getLong(13));
			entidadeNova.setValor(stmt.getBigDecimal(14));
			entidadeNova.setDescricao(stmt.getString(15));
			entidadeNova.setDt_venc(stmt.getTimestamp(16));
			entidadeNova.setCobranca(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidadeNova.setItemcobranca(stmt.getObject(18) == null ? null : stmt.getShort(18));
			entidadeNova.setParcela(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidadeNova.setAcordo(stmt.getObject(20) == null ? null : stmt.getLong(20));
			entidadeNova.setValor_desconto(stmt.getBigDecimal(21));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Realiza operação dentro da procedure a_APoU_LY_ITENS_AUX quando a operação é
	 * ALTERACAO
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return Error no banco de dados
	 */
	@Override
	protected String executePoU(Ly_itens_aux entidadeNova, Ly_itens_aux entidadeVelha) {
		// Returns null when the post-update procedure is absent.
		if (!existeEP("a_APoU_LY_ITENS_AUX")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The same 21-parameter layout as executePrU is used, with the old block at 2 to 11 and
		// the new block at 12 to 21.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ITENS_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getValor());
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setTimestamp(6, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setBigDecimal(8,
					entidadeVelha.getItemcobranca() != null ? new BigDecimal(entidadeVelha.getItemcobranca()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getValor_desconto());

			stmt.setString(12, entidadeNova.getSessao_id());
			stmt.setBigDecimal(13, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(14, entidadeNova.getValor());
			stmt.setString(15, entidadeNova.getDescricao());
			stmt.setTimestamp(16, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(17, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setBigDecimal(18,
					entidadeNova.getItemcobranca() != null ? new BigDecimal(entidadeNova.getItemcobranca()) : null);
			stmt.setBigDecimal(19, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela()) : null);
			stmt.setBigDecimal(20, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo()) : null);
			stmt.setBigDecimal(21, entidadeNova.getValor_desconto());

			// Only the error text is read back after alteration, and neither entity is changed.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Realiza operação dentro da procedure a_APrD_LY_ITENS_AUX quando a operação é
	 * REMOCAO
	 * 
	 * @param entidade
	 * @return Error no banco de dados
	 */
	@Override
	protected String executePrD(Ly_itens_aux entidade) {
		// Returns null when the pre-delete procedure is absent.
		if (!existeEP("a_APrD_LY_ITENS_AUX")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The same 11-parameter layout as executePrI is used, bound from the entity being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ITENS_AUX(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			stmt.setTimestamp(6, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(8, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca()) : null);
			stmt.setBigDecimal(9, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(10, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setBigDecimal(11, entidade.getValor_desconto());

			// As in executePrI, parameters 2 to 11 are in/out, so the procedure's output values
			// are copied back below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.DECIMAL);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.DECIMAL);

			stmt.execute();
			erro = stmt.getString(1);
			// The entity being removed is overwritten with the returned values, with the same null
			// handling for CHAVE and the other whole-number fields as executePrI.
			entidade.setSessao_id(stmt.getString(2));
			entidade.setChave(stmt.getLong(3));
			entidade.setValor(stmt.getBigDecimal(4));
			entidade.setDescricao(stmt.getString(5));
			entidade.setDt_venc(stmt.getTimestamp(6));
			entidade.setCobranca(stmt.getObject(7) == null ? null : stmt.getLong(7));
			entidade.setItemcobranca(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setParcela(stmt.getObject(9) == null ? null : stmt.getLong(9));
			entidade.setAcordo(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidade.setValor_desconto(stmt.getBigDecimal(11));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Realiza operação dentro da procedure a_APoD_LY_ITENS_AUX quando a operação é
	 * REMOCAO
	 * 
	 * @param entidade
	 * @return Error no banco de dados
	 */
	@Override
	protected String executePoD(Ly_itens_aux entidade) {
		// Returns null when the post-delete procedure is absent.
		if (!existeEP("a_APoD_LY_ITENS_AUX")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The same 11-parameter layout as executePrI is bound from the removed entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ITENS_AUX(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			stmt.setTimestamp(6, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(8, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca()) : null);
			stmt.setBigDecimal(9, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(10, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setBigDecimal(11, entidade.getValor_desconto());

			// Only the error text is registered as output, so this procedure cannot change the
			// entity.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// The text from parameter 1 is returned as the database error for the removal, and it is
		// null when the procedure sets none.
		return erro;
	}
}
