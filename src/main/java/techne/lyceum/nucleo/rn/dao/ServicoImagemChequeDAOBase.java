/*
 * Validates and persists rows of the LY_IMAGEM_CHEQUE table, where each cheque image is keyed by
 * bank, branch, account, series and number. The validation hooks reject missing or oversized key
 * fields, check the key against the repository depending on the operation, and on insert or update
 * require a matching row in LY_CHEQUES. Each failure raises a LyceumException whose text comes
 * from getErrorMessage. The executePr/executePo hooks call optional stored procedures named after
 * the table for insert, update and delete, passing the row's columns positionally. The "Pr"
 * variants write the procedure's output values back into the entity, while the "Po" variants only
 * read back an error string.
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
import techne.lyceum.nucleo.tabela.Ly_imagem_cheque;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still needs. Everything here works
 * on Ly_imagem_cheque entities passed in by the base class hooks and keeps no state of its own.
 */
public abstract class ServicoImagemChequeDAOBase extends ServicoDAO<Ly_imagem_cheque> {

	public ServicoImagemChequeDAOBase() {
		super();
	}

	/**
	 * Table name that the base class works with. It matches the table that the procedure names
	 * below are built on.
	 */
	public String getTabela() {
		return "LY_IMAGEM_CHEQUE";
	}

	/**
	 * Builds a new list on every call, one DataMap per column with keys nomeColuna, tipoColuna and
	 * tamanhoColuna. The columns are listed in the same order the stored procedures take them
	 * (parameters 2 to 7). The sizes 3, 15, 15, 10 and 10 are the same limits validarTamanhoCampos
	 * enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap d;

		d = new DataMap();
		d.put("nomeColuna", "BANCO");
		d.put("tipoColuna", "T_NUMERO_PEQUENO");
		d.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(d);

		d = new DataMap();
		d.put("nomeColuna", "AGENCIA");
		d.put("tipoColuna", "T_ALFASMALL");
		d.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(d);

		d = new DataMap();
		d.put("nomeColuna", "CONTA_BANCO");
		d.put("tipoColuna", "T_ALFASMALL");
		d.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(d);

		d = new DataMap();
		d.put("nomeColuna", "SERIE");
		d.put("tipoColuna", "varchar");
		d.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(d);

		d = new DataMap();
		d.put("nomeColuna", "NUMERO");
		d.put("tipoColuna", "varchar");
		d.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(d);

		d = new DataMap();
		d.put("nomeColuna", "IMAGEM_CHEQUE");
		d.put("tipoColuna", "image");
		// The image column is declared with Integer.MAX_VALUE as its size, so no finite length is
		// given for it.
		d.put("tamanhoColuna", Integer.valueOf(Integer.MAX_VALUE));
		listaColunas.add(d);

		return listaColunas;
	}

	/**
	 * Maps a message key to user text. A null chave throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_imagem_cheque.cadastro.campo.banco.nao.informado")) {
			// MensagemLyceum.get is taken to return the key itself when it has no entry. In that
			// case the Portuguese literal in the else branch is used, otherwise the looked-up
			// text. The same two-step pattern repeats for every known key below.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo banco não informado.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo banco não permitido.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.campo.agencia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo agencia não informado.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agencia não permitido.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.campo.conta_banco.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo conta_banco não informado.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conta_banco não permitido.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo serie não informado.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo serie não permitido.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.campo.numero.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo numero não informado.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.numero.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo numero não permitido.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.imagem_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo imagem_cheque não permitido.";		
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.imagemcheque.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ImagemCheque não cadastrado.";				
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.imagemcheque.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ImagemCheque já cadastrado.";				
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.insercao.nao.permitida.nao.existe.cheques.associado.a.imagemcheque")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Cheques associado a ImagemCheque.";
			}
		} else if (chave.equals("lyceum.ly_imagem_cheque.cadastro.alteracao.nao.permitida.nao.existe.cheques.associado.a.imagemcheque")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Cheques associado a ImagemCheque.";
			}
		} else {
			// Any key not listed above is returned unchanged, so the exception text is the raw
			// key.
			return chave;
		}
	}

	/**
	 *  Verifica se os valores de algumas colunas não são nulos
	 */
	protected void validarNull(Ly_imagem_cheque entidade, boolean validaIdentity) {
		// coluna Banco
		if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
			// The checks run in column order and stop at the first failure, so only the first
			// missing field is reported. The image column is not checked here, so a row may carry
			// no image.
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.campo.banco.nao.informado"));
		}

		// coluna Agencia
		if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.campo.agencia.nao.informado"));
		}

		// coluna Conta_banco
		if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.campo.conta_banco.nao.informado"));
		}

		// coluna Serie
		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.campo.serie.nao.informado"));
		}

		// coluna Numero
		if (Validacoes.ehNullOuVazio(entidade.getNumero())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.campo.numero.nao.informado"));
		}

	}

	/**
	 * Valida o tamanho dos campos do objeto
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_imagem_cheque entidade) {
		// coluna Banco		
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			// Banco is measured by the length of its decimal text, sign included. For example, 999
			// passes and 1000 (four characters) fails, while -12 is three characters and passes.
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.banco.nao.permitido"));
		}

		// coluna Agencia		
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			// String fields are measured in Java chars against the sizes declared in
			// getDefinicaoColunas. A null value skips the check, because nulls are already
			// rejected by validarNull.
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.agencia.nao.permitido"));
		}

		// coluna Conta_banco		
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}

		// coluna Serie		
		if (entidade.getSerie() != null && entidade.getSerie().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.serie.nao.permitido"));
		}

		// coluna Numero		
		if (entidade.getNumero() != null && entidade.getNumero().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.tamanho.campo.numero.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity to validate from the operation, with null checks always running before
	 * size checks. Any operation other than the three listed passes without validation.
	 */
	@Override
	protected void validarCampos(Ly_imagem_cheque entidadeVelha, Ly_imagem_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the existing row is validated, and entidadeNova is not touched.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new values are checked first, so their errors are reported before
			// those of the old row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key against the repository in a way that differs by operation.
	 */
	@Override
	protected void validarPrimaryKey(Ly_imagem_cheque entidadeVelha, Ly_imagem_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal fails when the old entity has no key or its key is not found.
			if ( (entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_imagem_cheque.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.imagemcheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration only checks when the new entity has a key. A null key on entidadeNova
			// passes without a repository lookup.
			if ( (entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_imagem_cheque.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.imagemcheque.nao.cadastrado"));
			}
		} else if ( (operacao == OperacaoDAO.INSERCAO) && ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_imagem_cheque.class))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro.imagemcheque.ja.cadastrado"));
		}
	}

	/**
	 * Validar a integridade referencial das tabelas associadas com LY_IMAGEM_CHEQUE
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarForeignKeyFkLyImagemChequeLyCheques(Ly_imagem_cheque entidadeVelha, Ly_imagem_cheque entidadeNova, OperacaoDAO operacao) {
		String query = null;

		// Only insertion and alteration are checked, so removal never queries LY_CHEQUES.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// valida o caso em que as colunas estejam nulas
			if (entidadeNova.getNumero() == null || entidadeNova.getAgencia() == null || entidadeNova.getBanco() == null || entidadeNova.getSerie() == null || entidadeNova.getConta_banco() == null) {
				// If any of the five key columns is null, no cheque lookup is made and the check
				// passes.
				return;
			}

			// valida quando eh alteração
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On alteration, if all five key values equal the old ones, the existing link is
				// assumed unchanged and the query is skipped. Here Banco is compared with equals,
				// not by value text.
				if (entidadeNova.getNumero().equals(entidadeVelha.getNumero()) && entidadeNova.getAgencia().equals(entidadeVelha.getAgencia()) && entidadeNova.getBanco().equals(entidadeVelha.getBanco()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie()) && entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco())) {
					return;
				}
			}

			// constroi a query
			StringBuilder queryBuilder = new StringBuilder();
			// DISTINCT 1 only tests whether at least one LY_CHEQUES row matches all five columns.
			// The row contents are not needed.
			queryBuilder.append(" SELECT DISTINCT 1 FROM LY_CHEQUES WHERE ");
			queryBuilder.append(" LY_CHEQUES.NUMERO = :numero ");
			queryBuilder.append(" AND ");
			queryBuilder.append(" LY_CHEQUES.AGENCIA = :agencia ");
			queryBuilder.append(" AND ");
			queryBuilder.append(" LY_CHEQUES.BANCO = :banco ");
			queryBuilder.append(" AND ");
			queryBuilder.append(" LY_CHEQUES.SERIE = :serie ");
			queryBuilder.append(" AND ");
			queryBuilder.append(" LY_CHEQUES.CONTA_BANCO = :conta_banco ");
			
			query = queryBuilder.toString();

			// The map keys must match the :name placeholders in the query text exactly.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("numero", entidadeNova.getNumero());
			params.put("agencia", entidadeNova.getAgencia());
			params.put("banco", entidadeNova.getBanco());
			params.put("serie", entidadeNova.getSerie());
			params.put("conta_banco", entidadeNova.getConta_banco());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {

			} else {
				// The key is built from the operation's lowercased toString. It resolves in
				// getErrorMessage only if that text is "insercao" or "alteracao"; otherwise the
				// raw key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_cheque.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cheques.associado.a.imagemcheque"));
			}
		}
	}

	/**
	 * Only one foreign key relation is checked, the link to LY_CHEQUES.
	 */
	@Override
	protected void validarForeignKey(Ly_imagem_cheque entidadeVelha, Ly_imagem_cheque entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyImagemChequeLyCheques(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports that the procedure is
	 * absent. Otherwise it returns the procedure's error string, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_imagem_cheque entidade) {
		if (!existeEP("a_APrI_LY_IMAGEM_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The procedure takes seven positional parameters: the error slot, then banco, agencia,
		// conta_banco, serie, numero and imagem_cheque. Try-with-resources closes the statement,
		// but the connection from the repository is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_IMAGEM_CHEQUE(?,?,?,?,?,?,?)}")) {

		
			// Parameter 1 is sent as null and registered as VARCHAR output, so the procedure can
			// report an error message through it.
			stmt.setString(1, null);

		
			// Banco is sent as a BigDecimal built from its short value, for example 341 becomes
			// BigDecimal 341. A null banco is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);

		
			stmt.setString(3, entidade.getAgencia());

		
			stmt.setString(4, entidade.getConta_banco());

		
			stmt.setString(5, entidade.getSerie());

		
			stmt.setString(6, entidade.getNumero());

		
			stmt.setBytes(7, entidade.getImagem_cheque());


			// Parameters 2 to 7 are registered as outputs as well as inputs, so the procedure can
			// change the values before the row is written.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.LONGVARBINARY);

			stmt.execute();
			erro = stmt.getString(1);


			// The outputs are copied back into the entity. JDBC getShort returns 0 for SQL NULL,
			// so a null banco comes back as 0 rather than null.
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setSerie(stmt.getString(5));
			entidade.setNumero(stmt.getString(6));
			entidade.setImagem_cheque(stmt.getBytes(7));

			return erro;
		} catch (SQLException e) {
			// Every SQLException is wrapped in a TechneApplicationException that carries the
			// driver's message, whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Same call shape as executePrI, but only the error slot is read back. The entity is never
	 * modified.
	 */
	@Override
	protected String executePoI(Ly_imagem_cheque entidade) {
		if (!existeEP("a_APoI_LY_IMAGEM_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_IMAGEM_CHEQUE(?,?,?,?,?,?,?)}")) {

		
			stmt.setString(1, null);

		
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);

		
			stmt.setString(3, entidade.getAgencia());

		
			stmt.setString(4, entidade.getConta_banco());

		
			stmt.setString(5, entidade.getSerie());

		
			stmt.setString(6, entidade.getNumero());

		
			stmt.setBytes(7, entidade.getImagem_cheque());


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
	 * Takes thirteen parameters: the error slot, then the six old values in positions 2 to 7, then
	 * the six new values in positions 8 to 13, each group in column order.
	 */
	@Override
	protected String executePrU(Ly_imagem_cheque entidadeNova, Ly_imagem_cheque entidadeVelha) {
		if (!existeEP("a_APrU_LY_IMAGEM_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_IMAGEM_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		
			stmt.setString(1, null);

		
			// The old values are input only, so the procedure cannot change entidadeVelha.
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);

		
			stmt.setString(3, entidadeVelha.getAgencia());

		
			stmt.setString(4, entidadeVelha.getConta_banco());

		
			stmt.setString(5, entidadeVelha.getSerie());

		
			stmt.setString(6, entidadeVelha.getNumero());

		
			stmt.setBytes(7, entidadeVelha.getImagem_cheque());

		
			// The new values start at position 8 and follow the same order and conversions as the
			// old ones.
			stmt.setBigDecimal(8, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);

		
			stmt.setString(9, entidadeNova.getAgencia());

		
			stmt.setString(10, entidadeNova.getConta_banco());

		
			stmt.setString(11, entidadeNova.getSerie());

		
			stmt.setString(12, entidadeNova.getNumero());

		
			stmt.setBytes(13, entidadeNova.getImagem_cheque());


			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only positions 8 to 13 are registered as outputs, so the procedure's changes can
			// reach only the new values.
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.LONGVARBINARY);

			stmt.execute();
			erro = stmt.getString(1);


			// The outputs are written back into entidadeNova. As in executePrI, a NULL banco comes
			// back as 0.
			entidadeNova.setBanco(stmt.getShort(8));
			entidadeNova.setAgencia(stmt.getString(9));
			entidadeNova.setConta_banco(stmt.getString(10));
			entidadeNova.setSerie(stmt.getString(11));
			entidadeNova.setNumero(stmt.getString(12));
			entidadeNova.setImagem_cheque(stmt.getBytes(13));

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
	 * Same parameters as executePrU, but only the error string is read back, so neither entity
	 * changes.
	 */
	@Override
	protected String executePoU(Ly_imagem_cheque entidadeNova, Ly_imagem_cheque entidadeVelha) {
		if (!existeEP("a_APoU_LY_IMAGEM_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_IMAGEM_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		
			stmt.setString(1, null);

		
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);

		
			stmt.setString(3, entidadeVelha.getAgencia());

		
			stmt.setString(4, entidadeVelha.getConta_banco());

		
			stmt.setString(5, entidadeVelha.getSerie());

		
			stmt.setString(6, entidadeVelha.getNumero());

		
			stmt.setBytes(7, entidadeVelha.getImagem_cheque());

		
			stmt.setBigDecimal(8, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);

		
			stmt.setString(9, entidadeNova.getAgencia());

		
			stmt.setString(10, entidadeNova.getConta_banco());

		
			stmt.setString(11, entidadeNova.getSerie());

		
			stmt.setString(12, entidadeNova.getNumero());

		
			stmt.setBytes(13, entidadeNova.getImagem_cheque());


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
	 * Same parameter layout as executePrI, with all six columns registered as in/out and copied
	 * back into the entity after the call.
	 */
	@Override
	protected String executePrD(Ly_imagem_cheque entidade) {
		if (!existeEP("a_APrD_LY_IMAGEM_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_IMAGEM_CHEQUE(?,?,?,?,?,?,?)}")) {

		
			stmt.setString(1, null);

		
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);

		
			stmt.setString(3, entidade.getAgencia());

		
			stmt.setString(4, entidade.getConta_banco());

		
			stmt.setString(5, entidade.getSerie());

		
			stmt.setString(6, entidade.getNumero());

		
			stmt.setBytes(7, entidade.getImagem_cheque());


			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.LONGVARBINARY);

			stmt.execute();
			erro = stmt.getString(1);


			// The entity about to be deleted is overwritten with the procedure's outputs, and a
			// NULL banco becomes 0.
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setSerie(stmt.getString(5));
			entidade.setNumero(stmt.getString(6));
			entidade.setImagem_cheque(stmt.getBytes(7));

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
	 * Same call shape as executePrD, but only the error slot is read back. The entity keeps its
	 * values.
	 */
	@Override
	protected String executePoD(Ly_imagem_cheque entidade) {
		if (!existeEP("a_APoD_LY_IMAGEM_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_IMAGEM_CHEQUE(?,?,?,?,?,?,?)}")) {

		
			stmt.setString(1, null);

		
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);

		
			stmt.setString(3, entidade.getAgencia());

		
			stmt.setString(4, entidade.getConta_banco());

		
			stmt.setString(5, entidade.getSerie());

		
			stmt.setString(6, entidade.getNumero());

		
			stmt.setBytes(7, entidade.getImagem_cheque());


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

}
