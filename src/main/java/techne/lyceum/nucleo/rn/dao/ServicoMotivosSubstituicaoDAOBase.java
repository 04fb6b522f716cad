/*
 * Data access base for the LY_MOTIVOS_SUBSTITUICAO table, whose rows carry a MOTIVO_SUBST code and
 * a NOME text. It supplies the table name and column metadata, turns message keys into text, and
 * validates an entity by operation: a required code, field lengths, whether the primary key
 * exists, and, on removal, whether LY_AGENDA rows still refer to it. It also calls optional
 * database procedures before and after insert, update and delete. The procedures that run before
 * the operation may send field values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_motivos_substituicao;

/**
 * Abstract, so the concrete subclass used for this table extends it; the generic argument ties
 * each inherited ServicoDAO operation to Ly_motivos_substituicao entities.
 */
public abstract class ServicoMotivosSubstituicaoDAOBase extends ServicoDAO<Ly_motivos_substituicao> {

	public String getTabela() {
		return "LY_MOTIVOS_SUBSTITUICAO";
	}

	/**
	 * Each column is described by a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The
	 * sizes 20 and 100 are the same limits enforced in validarTamanhoCampos, so change both places
	 * together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		final List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap motivo_subst = new DataMap();
		motivo_subst.put("nomeColuna", "MOTIVO_SUBST");
		motivo_subst.put("tipoColuna", "T_CODIGO");
		motivo_subst.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(motivo_subst);

		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(nome);

		return listaColunas;
	}

	/**
	 * Each of the seven known keys first asks MensagemLyceum for a text and uses it only when the
	 * result differs from the key itself; otherwise the hard-coded Portuguese default is returned.
	 * Any other key, including ones built at run time, comes back unchanged as the message.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.campo.motivo_subst.nao.informado")) {
            // Comparing the lookup result with the key treats "returned the key unchanged" as "no
            // configured text", so the fallback below takes over.
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "Campo motivo_subst não informado.";
		} else if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.tamanho.campo.motivo_subst.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "Tamanho do campo motivo_subst não permitido.";
		} else if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.tamanho.campo.nome.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "Tamanho do campo nome não permitido.";
		} else if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.motivossubstituicao.nao.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "MotivosSubstituicao não cadastrado.";
		} else if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.motivossubstituicao.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "MotivosSubstituicao já cadastrado.";
		} else if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.remocao.nao.permitida.existe.motivossubstituicao.associado.a.agenda")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "Remoção não permitida: existe MotivosSubstituicao associado a Agenda.";
		} else if (chave.equals("lyceum.ly_motivos_substituicao.cadastro.alteracao.nao.permitida.existe.motivossubstituicao.associado.a.agenda")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
			return "Alteração não permitida: existe MotivosSubstituicao associado a Agenda.";
		}
		return chave;
	}

	/**
	 * Only the primary key column MOTIVO_SUBST is required; NOME may be null or empty, and the
	 * validaIdentity flag does not change what is checked.
	 */
	protected void validarNull(final Ly_motivos_substituicao entidade, final boolean validaIdentity) {
		// Valida PrimaryKey
		
		if (Validacoes.ehNullOuVazio(entidade.getMotivo_subst())) { throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro.campo.motivo_subst.nao.informado")); }
	}

	/**
	 * Null fields are skipped here because presence is checked by validarNull. Lengths are counted
	 * in Java chars: a 20-char code passes, a 21-char code throws.
	 */
	protected void validarTamanhoCampos(final Ly_motivos_substituicao entidade) {

		if (entidade.getMotivo_subst() != null && entidade.getMotivo_subst().length() > 20) { throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro.tamanho.campo.motivo_subst.nao.permitido")); }
		if (entidade.getNome() != null && entidade.getNome().length() > 100) { throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro.tamanho.campo.nome.nao.permitido")); }
	}

	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks both,
	 * the new one first, so an invalid new value is reported before a problem in the stored one.
	 * Other operation values are not validated here.
	 */
	@Override
	protected void validarCampos(final Ly_motivos_substituicao entidadeVelha, final Ly_motivos_substituicao entidadeNova, final techne.data.OperacaoDAO operacao) {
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
	 * Each branch throws LyceumException with a message resolved through getErrorMessage. Removal
	 * needs a non-null key that exists in the repository. Alteration checks the new key only when
	 * it is non-null, so a null key passes here. Insertion fails only when the key already exists.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_motivos_substituicao entidadeVelha, final Ly_motivos_substituicao entidadeNova, final techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			//Existe PK
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivos_substituicao.class)) { throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro.motivossubstituicao.nao.cadastrado")); }
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			//Existe PK
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_motivos_substituicao.class)) { throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro.motivossubstituicao.nao.cadastrado")); }
		} else if (operacao == OperacaoDAO.INSERCAO) {

			//Não existe PK
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_motivos_substituicao.class)) { throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro.motivossubstituicao.ja.cadastrado")); }

		}
	}

	/**
	 * Runs only for removal: if any LY_AGENDA row still has this MOTIVO_SUBST, deletion is refused
	 * so no agenda entry is left pointing at a missing reason.
	 */
	protected void validarReferenceFkLyAgendMotivoSuLyMotiv(final Ly_motivos_substituicao entidadeVelha, final Ly_motivos_substituicao entidadeNova, final techne.data.OperacaoDAO operacao) {
		if (operacao == techne.data.OperacaoDAO.REMOCAO) {
	       // DISTINCT 1 keeps the result to at most one row, since only existence matters.
	       final String query = " SELECT DISTINCT 1 FROM LY_AGENDA WHERE  LY_AGENDA.MOTIVO_SUBST = :motivo_subst ";
	       final Map<String,Object> params = new HashMap<String,Object>();
	       // The old entity's code is used because on removal it identifies the row being deleted.
	       params.put("motivo_subst", entidadeVelha.getMotivo_subst());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key embeds the lower-cased operation name; when that name is REMOCAO
				// the key becomes the "remocao" key known to getErrorMessage.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_motivos_substituicao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.motivossubstituicao.associado.a.agenda"));
			}
		}
	}

	@Override
	protected void validarReferencias(final Ly_motivos_substituicao entidadeVelha, final Ly_motivos_substituicao entidadeNova, final techne.data.OperacaoDAO operacao) {
		this.validarReferenceFkLyAgendMotivoSuLyMotiv(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when the procedure a_APrI_LY_MOTIVOS_SUBSTITUICAO does not exist, so the hook
	 * is optional. Otherwise slot 1 is an error slot sent as null, and slots 2 and 3 carry the
	 * fields in and out.
	 */
	@Override
	protected String executePrI(Ly_motivos_substituicao entidade) {
		if (!this.existeEP("a_APrI_LY_MOTIVOS_SUBSTITUICAO")) { return null; }
		
		// The connection comes from the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVOS_SUBSTITUICAO(?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_subst());
			stmt.setString(3, entidade.getNome());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

			stmt.execute();

			// The procedure's text in slot 1 is what this method returns to its caller.
			erro = stmt.getString(1);

			// Copying slots 2 and 3 back lets the procedure rewrite the code or name before the
			// row is inserted; a null returned there overwrites the field with null.
			entidade.setMotivo_subst(stmt.getString(2));
			entidade.setNome(stmt.getString(3));

		} catch (final SQLException ex) {

			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Runs after insertion, so only the error slot is registered for output and the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoI(Ly_motivos_substituicao entidade) {
		if (!this.existeEP("a_APoI_LY_MOTIVOS_SUBSTITUICAO")) { return null; }
		
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVOS_SUBSTITUICAO(?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_subst());
			stmt.setString(3, entidade.getNome());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (final SQLException ex) {

			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_motivos_substituicao entidadeNova, Ly_motivos_substituicao entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_MOTIVOS_SUBSTITUICAO")) { return null; }
		
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVOS_SUBSTITUICAO(?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_subst());
			stmt.setString(3, entidadeVelha.getNome());

			stmt.setString(4, entidadeNova.getMotivo_subst());
			stmt.setString(5, entidadeNova.getNome());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Only the new values are output slots, so the procedure can adjust what is written
			// but never the old entity.
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidadeNova.setMotivo_subst(stmt.getString(4));
			entidadeNova.setNome(stmt.getString(5));

		} catch (final SQLException ex) {

			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Runs after the update; both old and new values are passed, but only the error text in slot 1
	 * comes back.
	 */
	@Override
	protected String executePoU(Ly_motivos_substituicao entidadeNova, Ly_motivos_substituicao entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_MOTIVOS_SUBSTITUICAO")) { return null; }
		
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVOS_SUBSTITUICAO(?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_subst());
			stmt.setString(3, entidadeVelha.getNome());

			stmt.setString(4, entidadeNova.getMotivo_subst());
			stmt.setString(5, entidadeNova.getNome());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (final SQLException ex) {

			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Same slot layout as executePrI, so the procedure can rewrite the entity's fields before the
	 * deletion.
	 */
	@Override
	protected String executePrD(Ly_motivos_substituicao entidade) {
		if (!this.existeEP("a_APrD_LY_MOTIVOS_SUBSTITUICAO")) { return null; }
		
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVOS_SUBSTITUICAO(?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_subst());
			stmt.setString(3, entidade.getNome());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setMotivo_subst(stmt.getString(2));
			entidade.setNome(stmt.getString(3));

		} catch (final SQLException ex) {

			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Runs after deletion and reads back only the error text; the entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_motivos_substituicao entidade) {
		if (!this.existeEP("a_APoD_LY_MOTIVOS_SUBSTITUICAO")) { return null; }
		
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVOS_SUBSTITUICAO(?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_subst());
			stmt.setString(3, entidade.getNome());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (final SQLException ex) {

			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		}
		return erro;
	}

}
