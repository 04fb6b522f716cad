/*
 * Validates and writes rows of AY_EVENTOS_BAIXA for the generic ServicoDAO base, supplying the
 * table name, a column list, error texts, field checks and six optional stored-procedure hooks.
 * Before a write, validarCampos runs the required-field check and then the length check on the
 * entity or entities the operation touches, and validarPrimaryKey checks the key against the
 * repository; each failure raises LyceumException with text from getErrorMessage. Each hook first
 * asks existeEP whether its procedure is present and returns null when it is not. Otherwise it
 * calls the procedure on the repository's connection, passes the nine columns in the same order as
 * getDefinicaoColunas, and returns the error text the procedure leaves in parameter 1. The
 * pre-insert, pre-update and pre-delete hooks also copy the procedure's outputs back into the
 * entity, so those procedures can rewrite the data; the post hooks only send values.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_eventos_baixa;

/**
 * Declared abstract, so only a subclass can be instantiated; the methods here read and write the
 * entity through its getters and setters and reach the connection and key lookups through
 * getRepositorio().
 */
public abstract class ServicoEventosBaixaDAOBase extends ServicoDAO<Ay_eventos_baixa> {

	/**
	 * @return O nome da tabela no banco de dados. (correspondente a entidade EventosBaixa).
	 */
	public String getTabela() {
		// The same upper-case name is the suffix of every procedure name the hooks below call.
		return "AY_EVENTOS_BAIXA";
	}

	/**
	 * @return A lista de colunas mapeadas de acordo com a tabela do banco EventosBaixa.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A new list is built on each call, so a caller can modify it without affecting later
		// calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna,
		// and the entry order matches the order in which the procedure hooks pass the columns.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna", "EVENTO_NUM");
		evento_num.put("tipoColuna", "numeric");
		// Size 6 is declared for EVENTO_NUM, but the validation methods check this column only for
		// presence.
		evento_num.put("tamanhoColuna", 6);
		listaColunas.add(evento_num);
		DataMap tipo_baixa = new DataMap();
		tipo_baixa.put("nomeColuna", "TIPO_BAIXA");
		tipo_baixa.put("tipoColuna", "varchar");
		// TIPO_BAIXA is the only column allowed up to 40 characters and the only one validarNull
		// does not require; validarTamanhoCampos enforces the same 40-character limit.
		tipo_baixa.put("tamanhoColuna", 40);
		listaColunas.add(tipo_baixa);
		DataMap recebimento = new DataMap();
		recebimento.put("nomeColuna", "RECEBIMENTO");
		recebimento.put("tipoColuna", "varchar");
		// This and the six columns after it are single-character varchar columns;
		// validarTamanhoCampos rejects any value longer than 1 for each of them.
		recebimento.put("tamanhoColuna", 1);
		listaColunas.add(recebimento);
		DataMap baixa = new DataMap();
		baixa.put("nomeColuna", "BAIXA");
		baixa.put("tipoColuna", "varchar");
		baixa.put("tamanhoColuna", 1);
		listaColunas.add(baixa);
		DataMap desconto = new DataMap();
		desconto.put("nomeColuna", "DESCONTO");
		desconto.put("tipoColuna", "varchar");
		desconto.put("tamanhoColuna", 1);
		listaColunas.add(desconto);
		DataMap cob_encargo = new DataMap();
		cob_encargo.put("nomeColuna", "COB_ENCARGO");
		cob_encargo.put("tipoColuna", "varchar");
		cob_encargo.put("tamanhoColuna", 1);
		listaColunas.add(cob_encargo);
		DataMap baixa_encargo = new DataMap();
		baixa_encargo.put("nomeColuna", "BAIXA_ENCARGO");
		baixa_encargo.put("tipoColuna", "varchar");
		baixa_encargo.put("tamanhoColuna", 1);
		listaColunas.add(baixa_encargo);
		DataMap desconto_encargo = new DataMap();
		desconto_encargo.put("nomeColuna", "DESCONTO_ENCARGO");
		desconto_encargo.put("tipoColuna", "varchar");
		desconto_encargo.put("tamanhoColuna", 1);
		listaColunas.add(desconto_encargo);
		DataMap amaior = new DataMap();
		amaior.put("nomeColuna", "AMAIOR");
		amaior.put("tipoColuna", "varchar");
		amaior.put("tamanhoColuna", 1);
		listaColunas.add(amaior);

		return listaColunas;
	}

	/**
	 * Método paras retornar as mensagens de erro chamando os parâmetros na classe MensagemLyceum (tabela AY_EVENTOS_BAIXA).
	 */
	public String getErrorMessage(String chave) {

		// Each branch looks the key up in MensagemLyceum. When the lookup returns the key itself,
		// the code takes that to mean no text is configured and returns the built-in Portuguese
		// default instead. chave must not be null, because chave.equals is called on it first.
		if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.evento_num.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				// Example: if MensagemLyceum.get returns this key unchanged, the caller gets
				// "Campo evento_num não informado."; if it returns any other string, that string
				// is returned as is.
				return "Campo evento_num não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.evento_num.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo evento_num não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.tipo_baixa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo tipo_baixa não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.recebimento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo recebimento não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.recebimento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo recebimento não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.baixa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo baixa não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.baixa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo baixa não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.desconto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo desconto não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo desconto não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.cob_encargo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo cob_encargo não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.cob_encargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo cob_encargo não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.baixa_encargo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo baixa_encargo não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.baixa_encargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo baixa_encargo não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.desconto_encargo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo desconto_encargo não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.desconto_encargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo desconto_encargo não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.campo.amaior.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo amaior não informado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.amaior.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo amaior não permitido.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.eventosbaixa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "EventosBaixa não cadastrado.";
			}
		} else if (chave.equals("lyceum.ay_eventos_baixa.cadastro.eventosbaixa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "EventosBaixa já cadastrado.";
			}
		}
		// A key that matches none of the branches is returned unchanged as the message text, so an
		// unmapped key shows up literally in the thrown exception.
		return (chave);
	}

	/**
	 * Método para validar os campos da tabela EventosBaixa observando os campos que não podem ser nulos.
	 */
	protected void validarNull(Ay_eventos_baixa entidade, boolean validaIdentity) {

		// Each getter result is passed to Validacoes.ehNullOuVazio in column order, and the first
		// missing value throws, so one call reports at most one message. TIPO_BAIXA is not checked
		// and may be absent.
		if (Validacoes.ehNullOuVazio(entidade.getEvento_num())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.evento_num.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getRecebimento())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.recebimento.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getBaixa())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.baixa.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDesconto())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.desconto.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCob_encargo())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.cob_encargo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getBaixa_encargo())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.baixa_encargo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDesconto_encargo())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.desconto_encargo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAmaior())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.campo.amaior.nao.informado"));
		}

	}

	/**
	 * Método para validar o tamanho permitido para cada um dos campos da tabela EventosBaixa.
	 */
	protected void validarTamanhoCampos(Ay_eventos_baixa entidade) {

		// Null values are let through here because presence is validarNull's job; only values
		// longer than the sizes in getDefinicaoColunas are rejected. Example: a tipo_baixa of 41
		// characters throws and one of 40 passes; a two-character recebimento throws.
		if (entidade.getTipo_baixa() != null && entidade.getTipo_baixa().length() > 40) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.tipo_baixa.nao.permitido"));
		}

		if (entidade.getRecebimento() != null && entidade.getRecebimento().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.recebimento.nao.permitido"));
		}

		if (entidade.getBaixa() != null && entidade.getBaixa().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.baixa.nao.permitido"));
		}

		if (entidade.getDesconto() != null && entidade.getDesconto().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.desconto.nao.permitido"));
		}

		if (entidade.getCob_encargo() != null && entidade.getCob_encargo().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.cob_encargo.nao.permitido"));
		}

		if (entidade.getBaixa_encargo() != null && entidade.getBaixa_encargo().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.baixa_encargo.nao.permitido"));
		}

		if (entidade.getDesconto_encargo() != null && entidade.getDesconto_encargo().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.desconto_encargo.nao.permitido"));
		}

		if (entidade.getAmaior() != null && entidade.getAmaior().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ay_eventos_baixa.cadastro.tamanho.campo.amaior.nao.permitido"));
		}

	}

	/**
	 * Método para encaminhar as validações dos campos da tabela (EventosBaixa).
	 */
	@Override
	protected void validarCampos(Ay_eventos_baixa entidadeVelha, Ay_eventos_baixa entidadeNova, OperacaoDAO operacao) {
		// Presence is checked before length. A missing field therefore reports "não informado"
		// instead of passing the null-tolerant length check. Any operation value other than these
		// three runs no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// For removal only the stored row, entidadeVelha, is validated; entidadeNova is not
			// read in this branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration both entities must pass. The new one is checked first, so its errors
			// are reported before any problem with the old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Método para validar os dados das chaves primárias (no caso de alteração, inserção e remoção).
	 */
	@Override
	protected void validarPrimaryKey(Ay_eventos_baixa entidadeVelha, Ay_eventos_baixa entidadeNova,
			OperacaoDAO operacao) {
		// Removal needs a non-null key that exists in the repository; a null key fails with the
		// same "não cadastrado" message as a key that is not found.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ay_eventos_baixa.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ay_eventos_baixa.cadastro.eventosbaixa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new key only when it is non-null, so a null key passes.
			// Example: altering a row to a key the repository does not hold throws "não
			// cadastrado".
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ay_eventos_baixa.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ay_eventos_baixa.cadastro.eventosbaixa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when the new key is non-null and already present; a null key
			// passes this check.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(), Ay_eventos_baixa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_eventos_baixa.cadastro.eventosbaixa.ja.cadastrado"));
			}
		}

	}

	/**
	 * Método para executar a procedure PrI (Pré - Inserção) da entidade EventosBaixa.
	 * @return erro, para verificar algum erro ao executar a procedure.
	 */
	@Override
	protected String executePrI(Ay_eventos_baixa entidade) {

		// When existeEP reports the procedure absent, the hook returns null without touching the
		// connection; otherwise it returns whatever the procedure wrote to parameter 1.
		if (!existeEP("a_APrI_AY_EVENTOS_BAIXA")) {
			return null;
		}

		// The connection comes from the repository and is not closed here. Only the statement is
		// closed, by try-with-resources, so the call runs on the same connection as the
		// repository's other work.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// JDBC escape syntax lets the driver translate the call for the database in use.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EVENTOS_BAIXA(?,?,?,?,?,?,?,?,?,?)}")) {
			// Ten placeholders: the error text in 1 and the nine columns in 2 to 10.
			// Parameter 1 is sent as null because it only serves to return the procedure's error
			// text.
			stmt.setString(1, null);

			// evento_num is unboxed to int and wrapped in BigDecimal for the NUMERIC parameter.
			// Example: 12 becomes BigDecimal 12. A null value is sent as SQL NULL, because
			// unboxing null would throw NullPointerException.
			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal((int) entidade.getEvento_num()) : null);
			stmt.setString(3, entidade.getTipo_baixa());
			stmt.setString(4, entidade.getRecebimento());
			stmt.setString(5, entidade.getBaixa());
			stmt.setString(6, entidade.getDesconto());
			stmt.setString(7, entidade.getCob_encargo());
			stmt.setString(8, entidade.getBaixa_encargo());
			stmt.setString(9, entidade.getDesconto_encargo());
			stmt.setString(10, entidade.getAmaior());

			// Every parameter is also registered as output, so all ten act as in/out and the
			// procedure can replace any column value as well as return error text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.execute();
			// erro holds the procedure's text from parameter 1 and is null if the procedure leaves
			// it unset.
			erro = stmt.getString(1);

			// The outputs overwrite the entity in place. getInt returns 0 when parameter 2 comes
			// back as SQL NULL, so a null evento_num returns as 0, not null.
			entidade.setEvento_num(stmt.getInt(2));
			entidade.setTipo_baixa(stmt.getString(3));
			entidade.setRecebimento(stmt.getString(4));
			entidade.setBaixa(stmt.getString(5));
			entidade.setDesconto(stmt.getString(6));
			entidade.setCob_encargo(stmt.getString(7));
			entidade.setBaixa_encargo(stmt.getString(8));
			entidade.setDesconto_encargo(stmt.getString(9));
			entidade.setAmaior(stmt.getString(10));

			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so callers get
			// the database message under one exception type whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Método para executar a procedure PoI (Pós - Inserção) da entidade EventosBaixa.
	 * @return erro, para verificar algum erro ao executar a procedure.
	 */
	@Override
	protected String executePoI(Ay_eventos_baixa entidade) {

		// As in the other hooks, an absent procedure yields null and nothing is executed.
		if (!existeEP("a_APoI_AY_EVENTOS_BAIXA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EVENTOS_BAIXA(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal((int) entidade.getEvento_num()) : null);
			stmt.setString(3, entidade.getTipo_baixa());
			stmt.setString(4, entidade.getRecebimento());
			stmt.setString(5, entidade.getBaixa());
			stmt.setString(6, entidade.getDesconto());
			stmt.setString(7, entidade.getCob_encargo());
			stmt.setString(8, entidade.getBaixa_encargo());
			stmt.setString(9, entidade.getDesconto_encargo());
			stmt.setString(10, entidade.getAmaior());

			// Only parameter 1 is registered as output, so the nine columns are input only and the
			// entity is left as it was after the call.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// The SQLException message is rethrown as TechneApplicationException, the same as in
			// the pre-insert hook.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Método para executar a procedure PrU (Pré - Update) da entidade EventosBaixa.
	 * @return erro, para verificar algum erro ao executar a procedure.
	 */
	@Override
	protected String executePrU(Ay_eventos_baixa entidadeNova, Ay_eventos_baixa entidadeVelha) {

		// The signature takes entidadeNova first, but the call below sends the old row's values
		// ahead of the new ones.
		if (!existeEP("a_APrU_AY_EVENTOS_BAIXA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Nineteen placeholders: the error text in 1, the old row's nine columns in 2 to 10 and
		// the new row's nine in 11 to 19, each block in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EVENTOS_BAIXA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			// Null checks guard each evento_num before unboxing, the same as in the ten-parameter
			// hooks.
			stmt.setBigDecimal(2,
					entidadeVelha.getEvento_num() != null ? new BigDecimal((int) entidadeVelha.getEvento_num()) : null);
			stmt.setString(3, entidadeVelha.getTipo_baixa());
			stmt.setString(4, entidadeVelha.getRecebimento());
			stmt.setString(5, entidadeVelha.getBaixa());
			stmt.setString(6, entidadeVelha.getDesconto());
			stmt.setString(7, entidadeVelha.getCob_encargo());
			stmt.setString(8, entidadeVelha.getBaixa_encargo());
			stmt.setString(9, entidadeVelha.getDesconto_encargo());
			stmt.setString(10, entidadeVelha.getAmaior());

			stmt.setBigDecimal(11,
					entidadeNova.getEvento_num() != null ? new BigDecimal((int) entidadeNova.getEvento_num()) : null);
			stmt.setString(12, entidadeNova.getTipo_baixa());
			stmt.setString(13, entidadeNova.getRecebimento());
			stmt.setString(14, entidadeNova.getBaixa());
			stmt.setString(15, entidadeNova.getDesconto());
			stmt.setString(16, entidadeNova.getCob_encargo());
			stmt.setString(17, entidadeNova.getBaixa_encargo());
			stmt.setString(18, entidadeNova.getDesconto_encargo());
			stmt.setString(19, entidadeNova.getAmaior());

			// Only the error slot and the new-row block are registered as output. The procedure
			// can therefore rewrite the new values, while the old values stay input only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// The new entity is updated in place from parameters 11 to 19, and entidadeVelha is
			// never written. As in the insert hook, a NULL evento_num returns as 0.
			entidadeNova.setEvento_num(stmt.getInt(11));
			entidadeNova.setTipo_baixa(stmt.getString(12));
			entidadeNova.setRecebimento(stmt.getString(13));
			entidadeNova.setBaixa(stmt.getString(14));
			entidadeNova.setDesconto(stmt.getString(15));
			entidadeNova.setCob_encargo(stmt.getString(16));
			entidadeNova.setBaixa_encargo(stmt.getString(17));
			entidadeNova.setDesconto_encargo(stmt.getString(18));
			entidadeNova.setAmaior(stmt.getString(19));

			return erro;
		} catch (SQLException e) {
			// The error code does not change the outcome; the message is rethrown as
			// TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Método para executar a procedure PoU (Pós - Update) da entidade EventosBaixa.
	 * @return erro, para verificar algum erro ao executar a procedure.
	 */
	@Override
	protected String executePoU(Ay_eventos_baixa entidadeNova, Ay_eventos_baixa entidadeVelha) {

		if (!existeEP("a_APoU_AY_EVENTOS_BAIXA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same nineteen-parameter layout as the pre-update call, with the old row first and the
		// new row second.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EVENTOS_BAIXA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
					entidadeVelha.getEvento_num() != null ? new BigDecimal((int) entidadeVelha.getEvento_num()) : null);
			stmt.setString(3, entidadeVelha.getTipo_baixa());
			stmt.setString(4, entidadeVelha.getRecebimento());
			stmt.setString(5, entidadeVelha.getBaixa());
			stmt.setString(6, entidadeVelha.getDesconto());
			stmt.setString(7, entidadeVelha.getCob_encargo());
			stmt.setString(8, entidadeVelha.getBaixa_encargo());
			stmt.setString(9, entidadeVelha.getDesconto_encargo());
			stmt.setString(10, entidadeVelha.getAmaior());

			stmt.setBigDecimal(11,
					entidadeNova.getEvento_num() != null ? new BigDecimal((int) entidadeNova.getEvento_num()) : null);
			stmt.setString(12, entidadeNova.getTipo_baixa());
			stmt.setString(13, entidadeNova.getRecebimento());
			stmt.setString(14, entidadeNova.getBaixa());
			stmt.setString(15, entidadeNova.getDesconto());
			stmt.setString(16, entidadeNova.getCob_encargo());
			stmt.setString(17, entidadeNova.getBaixa_encargo());
			stmt.setString(18, entidadeNova.getDesconto_encargo());
			stmt.setString(19, entidadeNova.getAmaior());

			// Only the error text is read back, so neither entity changes after this call.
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

	/**
	 * Método para executar a procedure PrD (Pré - Delete) da entidade EventosBaixa.
	 * @return erro, para verificar algum erro ao executar a procedure.
	 */
	@Override
	protected String executePrD(Ay_eventos_baixa entidade) {

		// An absent procedure yields null before any statement is prepared.
		if (!existeEP("a_APrD_AY_EVENTOS_BAIXA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same ten-parameter layout as the pre-insert call: error text first, then the row's nine
		// columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EVENTOS_BAIXA(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal((int) entidade.getEvento_num()) : null);
			stmt.setString(3, entidade.getTipo_baixa());
			stmt.setString(4, entidade.getRecebimento());
			stmt.setString(5, entidade.getBaixa());
			stmt.setString(6, entidade.getDesconto());
			stmt.setString(7, entidade.getCob_encargo());
			stmt.setString(8, entidade.getBaixa_encargo());
			stmt.setString(9, entidade.getDesconto_encargo());
			stmt.setString(10, entidade.getAmaior());

			// As in the pre-insert hook, all ten parameters are in/out, so the procedure can
			// change the values held by the entity that is about to be removed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// Example: if the procedure sets parameter 3 to another tipo_baixa, that value
			// replaces entidade's tipo_baixa for whatever the caller does next. Parameter 2 comes
			// back as 0 if the procedure leaves it NULL.
			entidade.setEvento_num(stmt.getInt(2));
			entidade.setTipo_baixa(stmt.getString(3));
			entidade.setRecebimento(stmt.getString(4));
			entidade.setBaixa(stmt.getString(5));
			entidade.setDesconto(stmt.getString(6));
			entidade.setCob_encargo(stmt.getString(7));
			entidade.setBaixa_encargo(stmt.getString(8));
			entidade.setDesconto_encargo(stmt.getString(9));
			entidade.setAmaior(stmt.getString(10));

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
	 * Método para executar a procedure PoD (Pós - Delect) da entidade EventosBaixa.
	 * @return erro, para verificar algum erro ao executar a procedure.
	 */
	@Override
	protected String executePoD(Ay_eventos_baixa entidade) {

		// Returns null at once when the post-delete procedure does not exist.
		if (!existeEP("a_APoD_AY_EVENTOS_BAIXA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EVENTOS_BAIXA(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal((int) entidade.getEvento_num()) : null);
			stmt.setString(3, entidade.getTipo_baixa());
			stmt.setString(4, entidade.getRecebimento());
			stmt.setString(5, entidade.getBaixa());
			stmt.setString(6, entidade.getDesconto());
			stmt.setString(7, entidade.getCob_encargo());
			stmt.setString(8, entidade.getBaixa_encargo());
			stmt.setString(9, entidade.getDesconto_encargo());
			stmt.setString(10, entidade.getAmaior());

			// Only the error text is read back; entidade is not modified by this hook.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// The SQLException message is rethrown as TechneApplicationException, the same as in
			// the other five hooks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
