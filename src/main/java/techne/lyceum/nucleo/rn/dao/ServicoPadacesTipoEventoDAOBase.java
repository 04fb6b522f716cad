/*
 * Validation and stored-procedure hooks for rows of LY_PADACES_TIPO_EVENTO, a pairing of a PADACES
 * code with a TIPO_EVENTO_RELAC code. validarCampos checks that both fields are present and short
 * enough, validarPrimaryKey checks the key against the repository, and validarForeignKey confirms
 * that the related code exists in LY_TIPO_EVENTO_RELAC. The execute* methods each call a database
 * procedure named a_AP*_LY_PADACES_TIPO_EVENTO, but only when existeEP reports that it exists.
 * Every failure is raised as an exception whose text comes from getErrorMessage.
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
import techne.lyceum.nucleo.tabela.Ly_padaces_tipo_evento;

/**
 * Classe base de regras de negócio para {@link Ly_padaces_tipo_evento}.
 */
public abstract class ServicoPadacesTipoEventoDAOBase extends ServicoDAO<Ly_padaces_tipo_evento> {
	public String getTabela() {
		return "LY_PADACES_TIPO_EVENTO";
	}

	/**
	 * The sizes declared here, 14 and 20, are the same limits that validarTamanhoCampos enforces,
	 * so a change to one should be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap c = new DataMap();
		c.put("nomeColuna", "PADACES");
		c.put("tipoColuna", "varchar");
		c.put("tamanhoColuna", 14);
		listaColunas.add(c);
		DataMap c1 = new DataMap();
		c1.put("nomeColuna", "TIPO_EVENTO_RELAC");
		c1.put("tipoColuna", "T_CODIGO");
		c1.put("tamanhoColuna", 20);
		listaColunas.add(c1);
		return listaColunas;
	}

	/**
	 * Resolves a message key by first asking MensagemLyceum; a result different from the key is
	 * taken as a real translation and returned. Otherwise the built-in Portuguese text is used.
	 * For example, if MensagemLyceum.get returns the key itself for the padaces-missing key,
	 * "Campo padaces não informado." is returned.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.campo.padaces.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo padaces não informado.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.tamanho.campo.padaces.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo padaces não permitido.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.campo.tipo_evento_relac.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo tipo_evento_relac não informado.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_evento_relac não permitido.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.padacestipoevento.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "PadacesTipoEvento não cadastrado.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.padacestipoevento.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "PadacesTipoEvento já cadastrado.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.insercao.nao.permitida.nao.existe.tipoeventorelac.associado.a.padacestipoevento")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TipoEventoRelac associado a PadacesTipoEvento.";
		} else if(chave.equals("lyceum.ly_padaces_tipo_evento.cadastro.alteracao.nao.permitida.nao.existe.tipoeventorelac.associado.a.padacestipoevento")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TipoEventoRelac associado a PadacesTipoEvento.";
		}
		// Keys not listed above come back unchanged, so callers always get a non-null string for a
		// non-null key.
		return chave;
	}

	/**
	 * Both fields must be non-null and non-empty; padaces is checked first, so an entity missing
	 * both reports only padaces.
	 */
	protected void validarNull(Ly_padaces_tipo_evento entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getPadaces()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.campo.padaces.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTipo_evento_relac()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.campo.tipo_evento_relac.nao.informado"));
	}

	/**
	 * Null fields pass here because emptiness is validarNull's concern; a 15-character padaces or
	 * a 21-character tipo_evento_relac throws.
	 */
	protected void validarTamanhoCampos(Ly_padaces_tipo_evento entidade) {
		if (entidade.getPadaces() != null && entidade.getPadaces().length() > 14) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.tamanho.campo.padaces.nao.permitido"));
		}
		if (entidade.getTipo_evento_relac() != null && entidade.getTipo_evento_relac().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity and removal only the old one; alteration checks the new
	 * entity before the old. Any other operation value skips field checks.
	 */
	@Override
	protected void validarCampos(Ly_padaces_tipo_evento entidadeVelha, Ly_padaces_tipo_evento entidadeNova, OperacaoDAO operacao) {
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
	 * A removal needs a non-null old key that exists in the repository. An alteration or insertion
	 * with a null new key passes without a lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_padaces_tipo_evento entidadeVelha, Ly_padaces_tipo_evento entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null ||
				!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_padaces_tipo_evento.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.padacestipoevento.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new key must already exist, so this path does not accept changing
			// the key to a value that is not yet stored.
			if (entidadeNova.getPK() != null &&
					!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_padaces_tipo_evento.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.padacestipoevento.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion the check is inverted: an existing key is rejected as already
			// registered.
			if (entidadeNova.getPK() != null &&
					this.getRepositorio().existePK(entidadeNova.getPK(), Ly_padaces_tipo_evento.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro.padacestipoevento.ja.cadastrado"));
			}
		}

	}

	/**
	 * Confirms that the new tipo_evento_relac exists in LY_TIPO_EVENTO_RELAC for insertions and
	 * alterations; removals are not checked.
	 */
	protected void validarForeignKeyFkPdacTpEvTpEventoRelac(Ly_padaces_tipo_evento entidadeVelha, Ly_padaces_tipo_evento entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTipo_evento_relac() == null)
				return;
			// An unchanged value on alteration is not looked up again, which saves a query.
			if (operacao == OperacaoDAO.ALTERACAO &&
					entidadeNova.getTipo_evento_relac().equals(entidadeVelha.getTipo_evento_relac())) {
				return;
			}
			// The value is bound as a named parameter rather than concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_EVENTO_RELAC WHERE  LY_TIPO_EVENTO_RELAC.TIPO_EVENTO_RELAC = :tipo_evento_relac ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_evento_relac", entidadeNova.getTipo_evento_relac());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation; when toString gives the constant name,
				// INSERCAO yields "insercao" and ALTERACAO yields "alteracao", matching the two
				// keys that getErrorMessage knows.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_padaces_tipo_evento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoeventorelac.associado.a.padacestipoevento"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_padaces_tipo_evento entidadeVelha, Ly_padaces_tipo_evento entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkPdacTpEvTpEventoRelac(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when the procedure is absent, and otherwise returns whatever the procedure
	 * wrote to parameter 1.
	 */
	@Override
	protected String executePrI(Ly_padaces_tipo_evento entidade) {
		if (!this.existeEP("a_APrI_LY_PADACES_TIPO_EVENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Only the statement is closed by try-with-resources; the connection obtained from the
		// repository is not closed here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PADACES_TIPO_EVENTO(?,?,?)}")) {
			// Parameter 1 is sent as null and read back as the procedure's error output.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getPadaces());
			stmt.setString(3, entidade.getTipo_evento_relac());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			// Parameters 2 and 3 are in/out, so the procedure can rewrite both key fields and the
			// entity is updated in place.
			erro = stmt.getString(1);
			entidade.setPadaces(stmt.getString(2));
			entidade.setTipo_evento_relac(stmt.getString(3));
		} catch (SQLException e) {
			// Any SQLException is turned into a TechneApplicationException carrying the driver's
			// message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Unlike executePrI, only parameter 1 is an output, so the entity is never modified here.
	 */
	@Override
	protected String executePoI(Ly_padaces_tipo_evento entidade) {
		if (!this.existeEP("a_APoI_LY_PADACES_TIPO_EVENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PADACES_TIPO_EVENTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getPadaces());
			stmt.setString(3, entidade.getTipo_evento_relac());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Parameters 2 and 3 carry the old values and parameters 4 and 5 carry the new ones; only the
	 * new pair is registered as output.
	 */
	@Override
	protected String executePrU(Ly_padaces_tipo_evento entidadeNova, Ly_padaces_tipo_evento entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_PADACES_TIPO_EVENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PADACES_TIPO_EVENTO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getPadaces());
			stmt.setString(3, entidadeVelha.getTipo_evento_relac());
			stmt.setString(4, entidadeNova.getPadaces());
			stmt.setString(5, entidadeNova.getTipo_evento_relac());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's values for parameters 4 and 5 replace the fields of entidadeNova,
			// while entidadeVelha is left untouched.
			entidadeNova.setPadaces(stmt.getString(4));
			entidadeNova.setTipo_evento_relac(stmt.getString(5));
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Sends the same old and new pairs as executePrU but reads back only the error text, so
	 * neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_padaces_tipo_evento entidadeNova, Ly_padaces_tipo_evento entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_PADACES_TIPO_EVENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PADACES_TIPO_EVENTO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getPadaces());
			stmt.setString(3, entidadeVelha.getTipo_evento_relac());
			stmt.setString(4, entidadeNova.getPadaces());
			stmt.setString(5, entidadeNova.getTipo_evento_relac());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Mirrors executePrI: both fields are in/out and are copied back into the entity after the
	 * call.
	 */
	@Override
	protected String executePrD(Ly_padaces_tipo_evento entidade) {
		if (!this.existeEP("a_APrD_LY_PADACES_TIPO_EVENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PADACES_TIPO_EVENTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getPadaces());
			stmt.setString(3, entidade.getTipo_evento_relac());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// A procedure that writes null into parameter 2 or 3 leaves the corresponding field
			// null.
			entidade.setPadaces(stmt.getString(2));
			entidade.setTipo_evento_relac(stmt.getString(3));
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Sends both fields as inputs and returns only the error text from parameter 1.
	 */
	@Override
	protected String executePoD(Ly_padaces_tipo_evento entidade) {
		if (!this.existeEP("a_APoD_LY_PADACES_TIPO_EVENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PADACES_TIPO_EVENTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getPadaces());
			stmt.setString(3, entidade.getTipo_evento_relac());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
