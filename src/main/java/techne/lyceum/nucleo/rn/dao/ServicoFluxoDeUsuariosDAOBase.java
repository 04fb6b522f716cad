/*
 * Maps rows of LY_FLUXO_DE_USUARIOS, which hold a servico, a passo and a usuario, onto
 * Ly_fluxo_de_usuarios entities by overriding ServicoDAO hooks. It describes the three columns,
 * then validates an entity per operation: required fields, field lengths, primary key existence,
 * and a match in LY_FLUXO_DE_ANDAMENTO for the servico and passo pair. Each error key is resolved
 * through getErrorMessage, which falls back to fixed Portuguese text. For insert, update and
 * delete, the execute* methods call an optional stored procedure before and after the write. They
 * pass the entity fields to it, and the "before" procedures may rewrite those fields.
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
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_usuarios;

/**
 * Every check and procedure call here reads the three fields of the entity. Any field a procedure
 * returns is written back to that same object, so callers see the changed values.
 */
public abstract class ServicoFluxoDeUsuariosDAOBase extends ServicoDAO<Ly_fluxo_de_usuarios> {

	public String getTabela() {
		return "LY_FLUXO_DE_USUARIOS";
	}

	/**
	 * The column sizes 20, 3 and 15 are the same limits that validarTamanhoCampos enforces, so a
	 * size change has to be made in both places. The column order matches the parameter order of
	 * the stored procedures.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);

		DataMap passo = new DataMap();
		passo.put("nomeColuna", "PASSO");
		passo.put("tipoColuna", "T_NUMERO_PEQUENO");
		passo.put("tamanhoColuna", 3);
		listaColunas.add(passo);

		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_ALFASMALL");
		usuario.put("tamanhoColuna", 15);
		listaColunas.add(usuario);


		return listaColunas;
	}

	/**
	 * For a known key, the text from MensagemLyceum is used unless the lookup hands back the key
	 * itself, which is taken to mean no text is registered. In that case the fixed Portuguese
	 * sentence is returned. For example, "...campo.passo.nao.informado" with no registered text
	 * yields "Campo passo não informado.". Each branch calls MensagemLyceum.get twice.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo servico não informado.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo servico não permitido.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.campo.passo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo passo não informado.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.tamanho.campo.passo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo passo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.campo.usuario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo usuario não informado.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo usuario não permitido.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.fluxodeusuarios.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Fluxo de usuários não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.fluxodeusuarios.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Fluxo de usuários já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.insercao.nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeusuarios")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe FluxoDeAndamento associado a Fluxo de usuários.";
			}
		} else if (chave.equals("lyceum.ly_fluxo_de_usuarios.cadastro.alteracao.nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeusuarios")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe FluxoDeAndamento associado a Fluxo de usuários.";
			}
		} else {
			// Unknown keys are returned unchanged, so the exception message shows the raw key.
			// This is also where a dynamically built foreign-key message key ends up if it matches
			// none of the branches above.
			return chave;
		}
	}
	
	/**
	 * Fields are checked in the order servico, passo, usuario, and the first missing one throws.
	 * The check relies on Validacoes.ehNullOuVazio for each field type, including the numeric
	 * passo.
	 */
	protected void validarNull(Ly_fluxo_de_usuarios entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.campo.servico.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPasso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.campo.passo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.campo.usuario.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here, because validarNull reports them. Passo is measured by the
	 * length of its decimal text, so a minus sign counts: 999 and -10 pass with three characters,
	 * while 1000 and -100 fail with four.
	 */
	protected void validarTamanhoCampos(Ly_fluxo_de_usuarios entidade) {		
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getPasso() != null && entidade.getPasso().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.tamanho.campo.passo.nao.permitido"));
		}
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_fluxo_de_usuarios entidadeVelha, Ly_fluxo_de_usuarios entidadeNova, OperacaoDAO operacao) {
		// On insert only the new entity is checked, and on removal only the old one. On update
		// both are checked, the new one first, so its error wins if both are invalid. Any other
		// operation value skips validation.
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
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * On removal, the old key must be non-null and present in the repository. On update and insert
	 * the key is tested only when it is non-null: an update needs an existing key, and an insert
	 * needs a key not yet stored. A null key therefore passes both of those cases.
	 */
	@Override
	protected void validarPrimaryKey(Ly_fluxo_de_usuarios entidadeVelha, Ly_fluxo_de_usuarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_fluxo_de_usuarios.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.fluxodeusuarios.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_fluxo_de_usuarios.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.fluxodeusuarios.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) { 
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_fluxo_de_usuarios.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_usuarios.cadastro.fluxodeusuarios.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Runs only for insert and update, and only when both servico and passo are set. It requires
	 * at least one LY_FLUXO_DE_ANDAMENTO row with the same pair. A null servico or passo skips the
	 * check entirely.
	 */
	protected void validarForeignKeyFkLyFluxoUsuariosSetores(Ly_fluxo_de_usuarios entidadeVelha, Ly_fluxo_de_usuarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getServico() != null && entidadeNova.getPasso() != null) {
				// Na alteracao, a verificacao e ignorada quando servico e passo nao mudaram
				if (!(operacao == OperacaoDAO.ALTERACAO) || !entidadeNova.getServico().equals(entidadeVelha.getServico()) || !entidadeNova.getPasso().equals(entidadeVelha.getPasso())) {
					StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_FLUXO_DE_ANDAMENTO WHERE ");
					query.append(" LY_FLUXO_DE_ANDAMENTO.SERVICO = :servico ");
					query.append(" AND ");
					query.append(" LY_FLUXO_DE_ANDAMENTO.PASSO = :passo ");
					// Values are bound as named parameters through the map rather than
					// concatenated into the SQL text.
					Map<String, Object> params = new HashMap<>();
					params.put("servico", entidadeNova.getServico());
					params.put("passo", entidadeNova.getPasso());
					if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
						// The key embeds the lowercased operation name. When toString gives
						// INSERCAO or ALTERACAO, the result is
						// "...cadastro.insercao.nao.permitida..." or
						// "...cadastro.alteracao.nao.permitida...", and both match entries in
						// getErrorMessage.
						throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_fluxo_de_usuarios.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeusuarios").toString()));
					}
				}
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_fluxo_de_usuarios entidadeVelha, Ly_fluxo_de_usuarios entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyFluxoUsuariosSetores(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ly_fluxo_de_usuarios entidade) {
		// Returns null without touching the database when the procedure is not present. A null
		// return is distinct from the error text the procedure itself reports.
		if (!existeEP("a_APrI_LY_FLUXO_DE_USUARIOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries only the error output. Parameters 2 to 4 are both input and output,
		// so the procedure can replace servico, passo and usuario. Only the statement is closed
		// here; the connection stays owned by the repository.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FLUXO_DE_USUARIOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			// Passo is sent as a NUMERIC built from its short value, so a passo of 5 becomes
			// BigDecimal 5. A null passo is sent as SQL NULL.
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setString(4, entidade.getUsuario());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			// By JDBC, getShort returns 0 when the output is SQL NULL, so a passo the procedure
			// leaves null comes back to the entity as 0.
			entidade.setPasso(stmt.getShort(3));
			entidade.setUsuario(stmt.getString(4));
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		// The initial empty string is always replaced by output parameter 1 after a successful
		// execute, and any failure throws. The returned value is therefore whatever the procedure
		// put in that parameter, which may be null.
		return erro;
	}

	@Override
	protected String executePoI(Ly_fluxo_de_usuarios entidade) {
		// Same inputs as executePrI, but only the error output is registered. The entity is never
		// modified by this call.
		if (!existeEP("a_APoI_LY_FLUXO_DE_USUARIOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FLUXO_DE_USUARIOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setString(4, entidade.getUsuario());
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
	
	@Override
	protected String executePrU(Ly_fluxo_de_usuarios entidadeNova, Ly_fluxo_de_usuarios entidadeVelha) {
		// Old values go in as input-only parameters 2 to 4, and new values as in/out parameters 5
		// to 7. Only entidadeNova is updated afterwards. The procedure receives the old row first,
		// even though the method takes the new entity first.
		if (!existeEP("a_APrU_LY_FLUXO_DE_USUARIOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FLUXO_DE_USUARIOS(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setBigDecimal(3, entidadeVelha.getPasso() != null ? new BigDecimal(entidadeVelha.getPasso().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getUsuario());
			stmt.setString(5, entidadeNova.getServico());
			stmt.setBigDecimal(6, entidadeNova.getPasso() != null ? new BigDecimal(entidadeNova.getPasso().shortValue()) : null);
			stmt.setString(7, entidadeNova.getUsuario());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setServico(stmt.getString(5));
			entidadeNova.setPasso(stmt.getShort(6));
			entidadeNova.setUsuario(stmt.getString(7));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_fluxo_de_usuarios entidadeNova, Ly_fluxo_de_usuarios entidadeVelha) {
		// Sends the old and new values in the same order as executePrU but reads back only the
		// error text. Neither entity is changed.
		if (!existeEP("a_APoU_LY_FLUXO_DE_USUARIOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FLUXO_DE_USUARIOS(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setBigDecimal(3, entidadeVelha.getPasso() != null ? new BigDecimal(entidadeVelha.getPasso().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getUsuario());
			stmt.setString(5, entidadeNova.getServico());
			stmt.setBigDecimal(6, entidadeNova.getPasso() != null ? new BigDecimal(entidadeNova.getPasso().shortValue()) : null);
			stmt.setString(7, entidadeNova.getUsuario());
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
	
	@Override
	protected String executePrD(Ly_fluxo_de_usuarios entidade) {
		// Same parameter layout as executePrI. The values the procedure returns overwrite the
		// fields of the entity being deleted.
		if (!existeEP("a_APrD_LY_FLUXO_DE_USUARIOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FLUXO_DE_USUARIOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setString(4, entidade.getUsuario());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			entidade.setPasso(stmt.getShort(3));
			entidade.setUsuario(stmt.getString(4));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		    }
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_fluxo_de_usuarios entidade) {
		// Sends the deleted entity's fields and reads back only the error text, leaving the entity
		// unchanged.
		if (!existeEP("a_APoD_LY_FLUXO_DE_USUARIOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FLUXO_DE_USUARIOS(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setString(4, entidade.getUsuario());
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
