/*
 * Validates changes to LY_IDIOMA rows, each holding a language code of up to 20 characters and a
 * description of up to 100, and runs optional stored procedures tied to insert, update and delete.
 * The overridden validation hooks get the old entity, the new entity and the operation. Each
 * failed rule throws LyceumException with text from getErrorMessage. The PrI, PrU and PrD
 * procedures can rewrite the entity's fields through output parameters, while PoI, PoU and PoD
 * only return error text. Any procedure that existeEP reports as missing is skipped, and its
 * method returns null.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_idioma;

/**
 * <p>
 * Classe responsável por fazer as validações para inserir, alterar e excluir registros na tabela LY_IDIOMA.
 * </p>
 * <p>
 * Validações realizadas:
 * <ul>
 * <li>Obrigatoriedades de preenchimento</li>
 * <li>Tamanho de campos</li>
 * <li>Chave primária</li>
 * <li>Chave estrangeiras</li>
 * </ul>
 * </p>
 */
public abstract class ServicoIdiomaDAOBase extends ServicoDAO<Ly_idioma> {

	/**
	 * Método que retorna o nome da tabela.
	 * 
	 * @return O nome da tabela
	 */
	public String getTabela() {
		return "LY_IDIOMA";
	}

	/**
	 * Returns a new list on each call describing both columns. The sizes 20 and 100 here are the
	 * same limits that validarTamanhoCampos enforces, so change them together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap idioma = new DataMap();
		idioma.put("nomeColuna", "IDIOMA");
		idioma.put("tipoColuna", "T_CODIGO");
		idioma.put("tamanhoColuna", 20);
		listaColunas.add(idioma);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * Método que retorna as mensagens de erros em tempo de execução.
	 * 
	 * @param chave
	 *            A chave do erro na tabela de mensagens
	 * @return A mensagem de erro
	 */
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum first. When the lookup gives back the key
		// unchanged, no translation exists, so the built-in Portuguese text is returned instead.
		if (chave.equals("lyceum.ly_idioma.cadastro.campo.idioma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo idioma não informado.";
		}
		if (chave.equals("lyceum.ly_idioma.cadastro.tamanho.campo.idioma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo idioma não permitido.";
		}
		if (chave.equals("lyceum.ly_idioma.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}
		if (chave.equals("lyceum.ly_idioma.cadastro.idioma.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Idioma não cadastrado.";
		}
		if (chave.equals("lyceum.ly_idioma.cadastro.idioma.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Idioma já cadastrado.";
		}
		if (chave.equals("lyceum.ly_idioma.cadastro.remocao.nao.permitida.existe.idioma.associado.a.pessoaidioma")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Idioma associado a PessoaIdioma.";
		}
		if (chave.equals("lyceum.ly_idioma.cadastro.alteracao.nao.permitida.existe.idioma.associado.a.pessoaidioma")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Idioma associado a PessoaIdioma.";
		}
		// An unknown key is returned as is. A key built elsewhere with no matching branch
		// therefore becomes the message text itself.
		return chave;
	}

	/**
	 * Método que valida a obrigatoriedade do preenchimento do campo.
	 */
	protected void validarNull(Ly_idioma entidade, boolean validaIdentity) {
		// Only the language code is required; the description may be null or empty.
		if (Validacoes.ehNullOuVazio(entidade.getIdioma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.campo.idioma.nao.informado"));
		}
	}

	/**
	 * Método que valida o tamanho do campo.
	 */
	protected void validarTamanhoCampos(Ly_idioma entidade) {
		// Null fields are skipped here because presence is checked separately by validarNull. A
		// 21-character code fails, while exactly 20 passes.
		if (entidade.getIdioma() != null) {
			if (entidade.getIdioma().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.tamanho.campo.idioma.nao.permitido"));
		}
		if (entidade.getDescricao() != null) {
			if (entidade.getDescricao().length() > 100)
				throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Método que faz as validações referentes aos campos de acordo com a operação realizada na tabela.
	 */
	@Override
	protected void validarCampos(Ly_idioma entidadeVelha, Ly_idioma entidadeNova, OperacaoDAO operacao) {
		// On insertion only the new entity exists, and on removal only the old one is checked.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update both entities are checked, new first, so an error in the new values is
			// reported before one in the old values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Método que faz as validações referentes a PK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_idioma entidadeVelha, Ly_idioma entidadeNova, OperacaoDAO operacao) {
		// Removal requires the old row's key to exist in the repository, and a null key is treated
		// as not registered.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() != null) {
				if (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_idioma.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.idioma.nao.cadastrado"));
				}
			} else {
				throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.idioma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null key is not rejected here, and only a non-null key is looked up.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_idioma.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.idioma.nao.cadastrado"));
				}
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion is the reverse case: finding the key already stored is the error.
			if (entidadeNova.getPK() != null) {
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_idioma.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro.idioma.ja.cadastrado"));
				}
			}
		}
	}

	/**
	 * Método que faz as validações referentes as FKs.
	 */
	protected void validarReferenceFkLyPessoaIdiomaLyIdioma(Ly_idioma entidadeVelha, Ly_idioma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The query only tests for existence, returning a row when any person-language link
			// uses this code. The code is bound as a named parameter rather than joined into the
			// SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA_IDIOMA WHERE  LY_PESSOA_IDIOMA.IDIOMA = :idioma ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("idioma", entidadeVelha.getIdioma());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation's string form in lower case. When
				// that text is "remocao", the key equals the removal key handled in
				// getErrorMessage, which then returns its message.
				throw new LyceumException(getErrorMessage("lyceum.ly_idioma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.idioma.associado.a.pessoaidioma"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_idioma entidadeVelha, Ly_idioma entidadeNova, OperacaoDAO operacao) {

		// The only reference check applies to removal, so inserts and updates pass this step
		// unchanged.
		validarReferenceFkLyPessoaIdiomaLyIdioma(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Método que executa a EP APrI para Idioma.
	 */
	@Override
	protected String executePrI(Ly_idioma entidade) {

		// When existeEP reports no such procedure, null is returned without touching the
		// connection or the entity.
		if (!existeEP("a_APrI_LY_IDIOMA"))
			return null;

		String erro = "";
		Connection conn = getRepositorio().getConnection();
		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and is left open here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getIdioma());
			stmt.setString(3, entidade.getDescricao());

			// All three parameters are registered for output, so the procedure can replace the
			// code and description before they are used.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			// The first parameter carries the procedure's error text back; it is returned as is,
			// possibly null.
			erro = stmt.getString(1);
			entidade.setIdioma(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Método que executa a EP APoI para Idioma.
	 */
	@Override
	protected String executePoI(Ly_idioma entidade) {

		// Unlike the PrI procedure, this one registers only the error parameter, so the entity's
		// fields are never changed here.
		if (!existeEP("a_APoI_LY_IDIOMA"))
			return null;

		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getIdioma());
			stmt.setString(3, entidade.getDescricao());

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
	 * Método que executa a EP APrU para Idioma.
	 */
	@Override
	protected String executePrU(Ly_idioma entidadeNova, Ly_idioma entidadeVelha) {

		if (!existeEP("a_APrU_LY_IDIOMA"))
			return null;

		String erro = "";
		Connection conn = getRepositorio().getConnection();
		// Parameters 2 and 3 carry the old row's values and 4 and 5 the new row's, so the
		// procedure sees both sides of the change.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_IDIOMA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getIdioma());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getIdioma());
			stmt.setString(5, entidadeNova.getDescricao());

			// Only the new values are registered for output; the old entity is passed in but never
			// updated.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity is overwritten with whatever the procedure returns, so a null output
			// clears the field.
			entidadeNova.setIdioma(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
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
	 * Método que executa a EP APoU para Idioma.
	 */
	@Override
	protected String executePoU(Ly_idioma entidadeNova, Ly_idioma entidadeVelha) {

		if (!existeEP("a_APoU_LY_IDIOMA"))
			return null;

		String erro = "";
		Connection conn = getRepositorio().getConnection();
		// Same parameter layout as the PrU procedure, but only the error text is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_IDIOMA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getIdioma());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getIdioma());
			stmt.setString(5, entidadeNova.getDescricao());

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
	 * Método que executa a EP APrD para Idioma.
	 */
	@Override
	protected String executePrD(Ly_idioma entidade) {

		// Mirrors the PrI call for the row being deleted, including writing the returned code and
		// description back into the entity.
		if (!existeEP("a_APrD_LY_IDIOMA"))
			return null;

		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getIdioma());
			stmt.setString(3, entidade.getDescricao());

			// The code and description outputs replace the entity's values, so later steps see
			// what the procedure set.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setIdioma(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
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
	 * Método que executa a EP APoD para Idioma.
	 */
	@Override
	protected String executePoD(Ly_idioma entidade) {

		// When the procedure exists, only its error text is read, and the deleted entity's fields
		// stay as they were.
		if (!existeEP("a_APoD_LY_IDIOMA"))
			return null;

		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getIdioma());
			stmt.setString(3, entidade.getDescricao());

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

}
