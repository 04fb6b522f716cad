/*
 * Base data-access service for the LY_PAPEL_PESSOA table, whose records hold a required PAPEL code
 * of up to 20 characters and an optional DESCRICAO of up to 100. validarCampos, validarPrimaryKey
 * and validarReferencias check an entity against the kind of operation. Each throws
 * LyceumException, with text from getErrorMessage, on the first rule broken. The execute*
 * overrides call optional database procedures before and after insert, update and delete. Each
 * returns null when its procedure is absent and otherwise returns the procedure's first out
 * parameter; the "Pr" variants also copy values written back by the procedure into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;

public abstract class ServicoPapelPessoaDAOBase extends ServicoDAO<Ly_papel_pessoa> {

    public String getTabela() {
	return "LY_PAPEL_PESSOA";
    }

    /**
     * Builds a new list on every call. Each DataMap gives a column's name, type code and size; the
     * sizes 20 and 100 match the limits enforced in validarTamanhoCampos.
     */
    public List<DataMap> getDefinicaoColunas() {
	List<DataMap> listaColunas = new ArrayList<>();
	DataMap col;
	col = new DataMap();
	col.put("nomeColuna", "PAPEL");
	col.put("tipoColuna", "T_CODIGO");
	col.put("tamanhoColuna", 20);
	listaColunas.add(col);

	col = new DataMap();
	col.put("nomeColuna", "DESCRICAO");
	col.put("tipoColuna", "T_ALFALARGE");
	col.put("tamanhoColuna", 100);
	listaColunas.add(col);

	return listaColunas;
    }

    /**
     * For each known key, asks MensagemLyceum for the text. A lookup that returns the key itself
     * counts as having no translation, so the built-in Portuguese default is used instead. For
     * example, an untranslated "...papelpessoa.ja.cadastrado" yields "PapelPessoa já cadastrado.".
     * Unknown keys are returned unchanged. A null key throws NullPointerException at the first
     * equals call.
     */
    public String getErrorMessage(String chave) {
	if (chave.equals("lyceum.ly_papel_pessoa.cadastro.campo.papel.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo papel não informado.";
	    }
	} else if (chave.equals("lyceum.ly_papel_pessoa.cadastro.tamanho.campo.papel.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo papel não permitido.";
	    }
	} else if (chave.equals("lyceum.ly_papel_pessoa.cadastro.tamanho.campo.descricao.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo descricao não permitido.";
	    }
	} else if (chave.equals("lyceum.ly_papel_pessoa.cadastro.papelpessoa.nao.cadastrado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "PapelPessoa não cadastrado.";
	    }
	} else if (chave.equals("lyceum.ly_papel_pessoa.cadastro.papelpessoa.ja.cadastrado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "PapelPessoa já cadastrado.";
	    }
	} else if (chave.equals(
	    "lyceum.ly_papel_pessoa.cadastro.remocao.nao.permitida.existe.papelpessoa.associado.a.relacionamentopessoa")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Remoção não permitida: existe PapelPessoa associado a RelacionamentoPessoa.";
	    }
	} else if (chave.equals(
	    "lyceum.ly_papel_pessoa.cadastro.alteracao.nao.permitida.existe.papelpessoa.associado.a.relacionamentopessoa")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Alteração não permitida: existe PapelPessoa associado a RelacionamentoPessoa.";
	    }
	}
	// Fallback for keys with no branch above, so callers still receive a non-null string.
	return chave;
    }

    /**
     * PAPEL is the only field required here. A value that Validacoes.ehNullOuVazio rejects stops
     * the operation before any length or key check runs.
     */
    protected void validarNull(Ly_papel_pessoa entidade, boolean validaIdentity) {
	if (Validacoes.ehNullOuVazio(entidade.getPapel())) {
	    throw new LyceumException(
		getErrorMessage("lyceum.ly_papel_pessoa.cadastro.campo.papel.nao.informado"));
	}
    }

    protected void validarTamanhoCampos(Ly_papel_pessoa entidade) {
	// Null values are skipped here because requiredness is validarNull's job, and DESCRICAO may
	// legitimately be null. A 21-character PAPEL throws, while one of exactly 20 passes.
	if ((entidade.getPapel() != null) && (entidade.getPapel().length() > 20)) {
	    throw new LyceumException(
		getErrorMessage("lyceum.ly_papel_pessoa.cadastro.tamanho.campo.papel.nao.permitido"));
	}

	if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
	    throw new LyceumException(
		getErrorMessage("lyceum.ly_papel_pessoa.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
    }

    @Override
    protected void validarCampos(Ly_papel_pessoa entidadeVelha, Ly_papel_pessoa entidadeNova,
	OperacaoDAO operacao) {
	// Insert checks only the new entity and delete only the old one. Update checks both, new
	// first, so a fault in the new values is reported before one in the old. Any other operation
	// value passes without checks.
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

    @Override
    protected void validarPrimaryKey(Ly_papel_pessoa entidadeVelha, Ly_papel_pessoa entidadeNova,
	OperacaoDAO operacao) {
	// Delete requires an existing key and rejects a null one. Update rejects only a non-null new
	// key that does not exist. Insert rejects a non-null key that already exists. A null key skips
	// the check on insert and update.
	if (operacao == OperacaoDAO.REMOCAO) {
	    if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(),
		Ly_papel_pessoa.class)) {
		throw new LyceumException(
		    getErrorMessage("lyceum.ly_papel_pessoa.cadastro.papelpessoa.nao.cadastrado"));
	    }
	} else if (operacao == OperacaoDAO.ALTERACAO) {
	    if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(),
		Ly_papel_pessoa.class)) {
		throw new LyceumException(
		    getErrorMessage("lyceum.ly_papel_pessoa.cadastro.papelpessoa.nao.cadastrado"));
	    }
	} else if (operacao == OperacaoDAO.INSERCAO) {
	    if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(),
		Ly_papel_pessoa.class)) {
		throw new LyceumException(
		    getErrorMessage("lyceum.ly_papel_pessoa.cadastro.papelpessoa.ja.cadastrado"));
	    }
	}
    }

    protected void validarReferenceFkLyRelacPapelPesLyPapel(Ly_papel_pessoa entidadeVelha,
	Ly_papel_pessoa entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.REMOCAO) {
	    // The named parameter :papel is bound from the old entity. Any row in
	    // LY_RELACIONAMENTO_PESSOA using the same PAPEL blocks the delete.
	    String query = " SELECT DISTINCT 1 FROM LY_RELACIONAMENTO_PESSOA WHERE  LY_RELACIONAMENTO_PESSOA.PAPEL = :papel ";
	    Map<String, Object> params = new HashMap<>();
	    params.put("papel", entidadeVelha.getPapel());
	    if (getRepositorio().existeRegistroSql(query.toString(), params)) {
		// With the enum's default toString, REMOCAO becomes "remocao", which forms the removal key
		// handled in getErrorMessage.
		throw new LyceumException(getErrorMessage("lyceum.ly_papel_pessoa.cadastro."
		    + operacao.toString().toLowerCase()
		    + ".nao.permitida.existe.papelpessoa.associado.a.relacionamentopessoa"));
	    }
	}
    }

    @Override
    protected void validarReferencias(Ly_papel_pessoa entidadeVelha, Ly_papel_pessoa entidadeNova,
	OperacaoDAO operacao) {
	// The relationship check is the only reference rule, and it acts only on delete.
	validarReferenceFkLyRelacPapelPesLyPapel(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_papel_pessoa entidade) {
	// If existeEP reports the procedure absent, returns null before touching the connection.
	if (!existeEP("a_APrI_LY_PAPEL_PESSOA")) {
	    return null;
	}
	// Only the statement is closed by the try-with-resources. The connection stays owned by the
	// repository.
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PAPEL_PESSOA(?,?,?)}")) {
	    // Position 1 is sent as null and registered as an out parameter, so the procedure can
	    // return error text through it.
	    stmt.setString(1, null);
	    stmt.setString(2, entidade.getPapel());
	    stmt.setString(3, entidade.getDescricao());
	    // All three positions are in-out, so values the procedure sets for PAPEL and DESCRICAO
	    // replace the entity's before the insert.
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.registerOutParameter(2, Types.VARCHAR);
	    stmt.registerOutParameter(3, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    entidade.setPapel(stmt.getString(2));
	    entidade.setDescricao(stmt.getString(3));
	    return erro;
	} catch (SQLException e) {
	    // Both branches wrap only the message in TechneApplicationException; the SQLException is
	    // not attached as the cause.
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    } else {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

    @Override
    protected String executePoI(Ly_papel_pessoa entidade) {
	if (!existeEP("a_APoI_LY_PAPEL_PESSOA")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PAPEL_PESSOA(?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setString(2, entidade.getPapel());
	    stmt.setString(3, entidade.getDescricao());
	    // Only the error slot is registered as output, so the post-insert procedure cannot change
	    // the entity.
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
    protected String executePrU(Ly_papel_pessoa entidadeNova, Ly_papel_pessoa entidadeVelha) {
	if (!existeEP("a_APrU_LY_PAPEL_PESSOA")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Parameter order is error, old PAPEL, old DESCRICAO, new PAPEL, new DESCRICAO. This is the
	// reverse of the method's argument order, which puts the new entity first.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PAPEL_PESSOA(?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setString(2, entidadeVelha.getPapel());
	    stmt.setString(3, entidadeVelha.getDescricao());
	    stmt.setString(4, entidadeNova.getPapel());
	    stmt.setString(5, entidadeNova.getDescricao());
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    // Only the new values are in-out; the old values are input only.
	    stmt.registerOutParameter(4, Types.VARCHAR);
	    stmt.registerOutParameter(5, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    // Values rewritten by the procedure flow back into the new entity, not the old one.
	    entidadeNova.setPapel(stmt.getString(4));
	    entidadeNova.setDescricao(stmt.getString(5));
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
    protected String executePoU(Ly_papel_pessoa entidadeNova, Ly_papel_pessoa entidadeVelha) {
	if (!existeEP("a_APoU_LY_PAPEL_PESSOA")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PAPEL_PESSOA(?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setString(2, entidadeVelha.getPapel());
	    stmt.setString(3, entidadeVelha.getDescricao());
	    stmt.setString(4, entidadeNova.getPapel());
	    stmt.setString(5, entidadeNova.getDescricao());
	    // As in the post-insert call, only the error text is read back, and neither entity is
	    // modified.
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
    protected String executePrD(Ly_papel_pessoa entidade) {
	if (!existeEP("a_APrD_LY_PAPEL_PESSOA")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Mirrors the pre-insert call. Whatever the procedure writes into positions 2 and 3 is copied
	// into the entity about to be deleted.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PAPEL_PESSOA(?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setString(2, entidade.getPapel());
	    stmt.setString(3, entidade.getDescricao());
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.registerOutParameter(2, Types.VARCHAR);
	    stmt.registerOutParameter(3, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    entidade.setPapel(stmt.getString(2));
	    entidade.setDescricao(stmt.getString(3));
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
    protected String executePoD(Ly_papel_pessoa entidade) {
	if (!existeEP("a_APoD_LY_PAPEL_PESSOA")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PAPEL_PESSOA(?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setString(2, entidade.getPapel());
	    stmt.setString(3, entidade.getDescricao());
	    // Only the error slot is read back after the post-delete procedure runs.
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
}
