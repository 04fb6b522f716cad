/*
 * Maps the LY_OFERTA_DESCR_ARQ table for the generic ServicoDAO layer. It describes the table's
 * columns and resolves validation messages. It checks required fields, field lengths, primary-key
 * existence and the reference to LY_OFERTA_CURSO_DESCR, and runs optional stored procedures before
 * and after insert, update and delete. validarCampos picks which entity (old, new or both) goes
 * through validarNull and validarTamanhoCampos for each operation, and every validation failure is
 * raised as a LyceumException whose text comes from getErrorMessage. Each execute hook first asks
 * existeEP whether its procedure exists, then calls it on the repository's connection and returns
 * the procedure's error text from parameter 1; the pre-insert, pre-update and pre-delete hooks
 * also copy output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_oferta_descr_arq;

/**
 * Binds the generic DAO to the Ly_oferta_descr_arq entity; being abstract, it is used through a
 * subclass.
 */
public abstract class ServicoOfertaDescrArqDAOBase extends
	ServicoDAO<Ly_oferta_descr_arq> {

    public String getTabela() {
	return "LY_OFERTA_DESCR_ARQ";
    }

    /**
     * Each DataMap holds nomeColuna, tipoColuna and tamanhoColuna for one column. The sizes 10,
     * 10, 100 and 10 given for the two ids, NOME and EXTENSAO are the same limits
     * validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
	List<DataMap> listaColunas = new ArrayList<DataMap>();

	DataMap id_oferta_curso_descr_arquivo = new DataMap();
	id_oferta_curso_descr_arquivo.put("nomeColuna",
		"ID_OFERTA_CURSO_DESCR_ARQUIVO");
	id_oferta_curso_descr_arquivo.put("tipoColuna", "T_NUMERO");
	id_oferta_curso_descr_arquivo.put("tamanhoColuna", 10);
	listaColunas.add(id_oferta_curso_descr_arquivo);

	DataMap id_oferta_curso_descr = new DataMap();
	id_oferta_curso_descr.put("nomeColuna", "ID_OFERTA_CURSO_DESCR");
	id_oferta_curso_descr.put("tipoColuna", "T_NUMERO");
	id_oferta_curso_descr.put("tamanhoColuna", 10);
	listaColunas.add(id_oferta_curso_descr);

	DataMap documento = new DataMap();
	documento.put("nomeColuna", "DOCUMENTO");
	documento.put("tipoColuna", "image");
	// DOCUMENTO is binary and gets Integer.MAX_VALUE as its size; validarTamanhoCampos does not
	// check its length.
	documento.put("tamanhoColuna", Integer.MAX_VALUE);
	listaColunas.add(documento);

	DataMap nome = new DataMap();
	nome.put("nomeColuna", "NOME");
	nome.put("tipoColuna", "T_ALFALARGE");
	nome.put("tamanhoColuna", 100);
	listaColunas.add(nome);

	DataMap extensao = new DataMap();
	extensao.put("nomeColuna", "EXTENSAO");
	extensao.put("tipoColuna", "T_ALFASMALL_10");
	extensao.put("tamanhoColuna", 10);
	listaColunas.add(extensao);

	return listaColunas;
    }

    /**
     * Looks up chave in MensagemLyceum. A result that differs from the key means a configured text
     * exists, and that text is returned; a result equal to the key falls back to the built-in
     * Portuguese default for that key. Keys not listed here are returned unchanged, so a caller
     * passing an unknown key gets the key itself as the message.
     */
    public String getErrorMessage(String chave) {
	if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.campo.id_oferta_curso_descr_arquivo.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo id_oferta_curso_descr_arquivo não informado.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.id_oferta_curso_descr_arquivo.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo id_oferta_curso_descr_arquivo não permitido.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.campo.id_oferta_curso_descr.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo id_oferta_curso_descr não informado.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.id_oferta_curso_descr.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo id_oferta_curso_descr não permitido.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.documento.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo documento não permitido.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.campo.nome.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo nome não informado.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.nome.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo nome não permitido.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.campo.extensao.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo extensao não informado.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.extensao.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo extensao não permitido.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.ofertadescrarq.nao.cadastrado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "OfertaDescrArq não cadastrado.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.ofertadescrarq.ja.cadastrado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "OfertaDescrArq já cadastrado.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.insercao.nao.permitida.nao.existe.ofertacursodescr.associado.a.ofertadescrarq")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Inserção não permitida: não existe OfertaCursoDescr associado a OfertaDescrArq.";
	    }
	} else if (chave
		.equals("lyceum.ly_oferta_descr_arq.cadastro.alteracao.nao.permitida.nao.existe.ofertacursodescr.associado.a.ofertadescrarq")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Alteração não permitida: não existe OfertaCursoDescr associado a OfertaDescrArq.";
	    }
	}
	// Reached for any unlisted key, for example one built by
	// validarForeignKeyFkOfertadescarqOfecurdesc when the operation text is neither insercao nor
	// alteracao.
	return chave;
    }

    /**
     * Checks required fields in a fixed order and throws on the first one that is null or empty,
     * so only one message is reported per call. DOCUMENTO is not required. validaIdentity controls
     * only the ID_OFERTA_CURSO_DESCR_ARQUIVO check; validarCampos passes false on insert, so a new
     * row may arrive without that id.
     */
    protected void validarNull(Ly_oferta_descr_arq entidade,
	    boolean validaIdentity) {
	if (Validacoes.ehNullOuVazio(entidade
		.getId_oferta_curso_descr_arquivo())
		&& validaIdentity) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.campo.id_oferta_curso_descr_arquivo.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getId_oferta_curso_descr())) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.campo.id_oferta_curso_descr.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getNome())) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.campo.nome.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getExtensao())) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.campo.extensao.nao.informado"));
	}

    }

    /**
     * Measures each value by the length of its string form. For ids this counts digits plus any
     * sign, so 9999999999 (10 characters) passes and 10000000000 (11) fails; a NOME of 101
     * characters fails. Null values are skipped here because validarNull handles required fields.
     */
    protected void validarTamanhoCampos(Ly_oferta_descr_arq entidade) {
	if (entidade.getId_oferta_curso_descr_arquivo() != null
		&& entidade.getId_oferta_curso_descr_arquivo().toString()
			.length() > 10) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.id_oferta_curso_descr_arquivo.nao.permitido"));
	}

	if (entidade.getId_oferta_curso_descr() != null
		&& entidade.getId_oferta_curso_descr().toString().length() > 10) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.id_oferta_curso_descr.nao.permitido"));
	}

	if (entidade.getNome() != null
		&& entidade.getNome().toString().length() > 100) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.nome.nao.permitido"));
	}

	if (entidade.getExtensao() != null
		&& entidade.getExtensao().toString().length() > 10) {
	    throw new LyceumException(
		    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.tamanho.campo.extensao.nao.permitido"));
	}

    }

    /**
     * Insert checks only the new entity, with the id not required; removal checks only the old
     * one; update checks both, requiring the id on each. Any other operation passes with no
     * checks.
     */
    @Override
    protected void validarCampos(Ly_oferta_descr_arq entidadeVelha,
	    Ly_oferta_descr_arq entidadeNova, OperacaoDAO operacao) {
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
     * On removal the old entity must carry a primary key that exists in the repository. On update
     * the check runs only when the new entity has a primary key, so a new entity without one
     * passes here. Insertion has no branch, so nothing is checked for it.
     */
    @Override
    protected void validarPrimaryKey(Ly_oferta_descr_arq entidadeVelha,
	    Ly_oferta_descr_arq entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.REMOCAO) {
	    if (entidadeVelha.getPK() == null
		    || !getRepositorio().existePK(entidadeVelha.getPK(),
			    Ly_oferta_descr_arq.class)) {
		throw new LyceumException(
			this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.ofertadescrarq.nao.cadastrado"));
	    }
	} else if (operacao == OperacaoDAO.ALTERACAO) {
	    if (entidadeNova.getPK() != null) {
		if (!getRepositorio().existePK(entidadeNova.getPK(),
			Ly_oferta_descr_arq.class)) {
		    throw new LyceumException(
			    this.getErrorMessage("lyceum.ly_oferta_descr_arq.cadastro.ofertadescrarq.nao.cadastrado"));
		}
	    }
	}
    }

    /**
     * Verifies that ID_OFERTA_CURSO_DESCR points to an existing LY_OFERTA_CURSO_DESCR row on
     * insert and update; removal is not checked here.
     */
    protected void validarForeignKeyFkOfertadescarqOfecurdesc(
	    Ly_oferta_descr_arq entidadeVelha,
	    Ly_oferta_descr_arq entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.INSERCAO
		|| operacao == OperacaoDAO.ALTERACAO) {
	    // A null reference is accepted without running the query.
	    if (entidadeNova.getId_oferta_curso_descr() == null) {
		return;
	    } else if (operacao == OperacaoDAO.ALTERACAO) {
		if (entidadeNova.getId_oferta_curso_descr().equals(
			entidadeVelha.getId_oferta_curso_descr())) {
		    return;
		}
	    }
	    // The id is passed through params as the named parameter :id_oferta_curso_descr rather
	    // than concatenated into the SQL text.
	    String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO_DESCR WHERE  LY_OFERTA_CURSO_DESCR.ID_OFERTA_CURSO_DESCR = :id_oferta_curso_descr ";

	    Map<String, Object> params = new HashMap<String, Object>();
	    params.put("id_oferta_curso_descr", entidadeNova
		    .getId_oferta_curso_descr());

	    if (!this.getRepositorio().existeRegistroSql(query.toString(),
		    params)) {
		// The message key embeds the lowercased operacao text. It matches one of the two keys in
		// getErrorMessage only when that text lowercases to insercao or alteracao; otherwise the
		// raw key becomes the message.
		throw new LyceumException(
			this
				.getErrorMessage(new StringBuilder("lyceum.ly_oferta_descr_arq.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(
						".nao.permitida.nao.existe.ofertacursodescr.associado.a.ofertadescrarq")
					.toString()));
	    }
	}
    }

    /**
     * Delegates to the one foreign-key check defined in this class.
     */
    @Override
    protected void validarForeignKey(Ly_oferta_descr_arq entidadeVelha,
	    Ly_oferta_descr_arq entidadeNova, OperacaoDAO operacao) {
	this.validarForeignKeyFkOfertadescarqOfecurdesc(entidadeVelha,
		entidadeNova, operacao);
    }

    /**
     * Pre-insert hook. Returns null without touching the database when the procedure
     * a_APrI_LY_OFERTA_DESCR_ARQ is absent.
     */
    @Override
    protected String executePrI(Ly_oferta_descr_arq entidade) {

	if (!existeEP("a_APrI_LY_OFERTA_DESCR_ARQ"))
	    return null;
	// The connection belongs to the repository and is not closed here; try-with-resources closes
	// only the statement.
	Connection conn = this.getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn
		    .prepareCall("{call a_APrI_LY_OFERTA_DESCR_ARQ(?,?,?,?,?,?)}")) {
	    // Parameter 1 is the procedure's error output and starts as null; parameters 2 to 6 carry
	    // the entity's fields in column order.
	    stmt.setString(1, null);
	    // Ids are passed as BigDecimal to match the NUMERIC output types registered below, and a
	    // null id is sent as SQL NULL.
	    stmt
		    .setBigDecimal(
			    2,
			    entidade.getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    3,
			    entidade.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    // Registering parameters 2 to 6 as outputs as well makes them in/out, so the procedure can
	    // change the values about to be inserted.
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.registerOutParameter(2, Types.NUMERIC);
	    stmt.registerOutParameter(3, Types.NUMERIC);
	    stmt.registerOutParameter(4, Types.LONGVARBINARY);
	    stmt.registerOutParameter(5, Types.VARCHAR);
	    stmt.registerOutParameter(6, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    // getLong returns 0 for an SQL NULL, so an id the procedure leaves null comes back as 0
	    // rather than null.
	    entidade.setId_oferta_curso_descr_arquivo(stmt.getLong(2));
	    entidade.setId_oferta_curso_descr(stmt.getLong(3));
	    entidade.setDocumento(stmt.getBytes(4));
	    entidade.setNome(stmt.getString(5));
	    entidade.setExtensao(stmt.getString(6));
	    // Returns whatever the procedure put in parameter 1, possibly null; the caller decides
	    // what a non-null text means.
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000)
		throw new TechneApplicationException(e.getMessage());
	    throw new TechneApplicationException(e.getMessage());
	}

    }

    /**
     * Post-insert hook. It sends the same six parameters as executePrI, but only parameter 1 is an
     * output, so the entity is not modified.
     */
    @Override
    protected String executePoI(Ly_oferta_descr_arq entidade) {

	if (!existeEP("a_APoI_LY_OFERTA_DESCR_ARQ"))
	    return null;
	// As in every hook here, the repository keeps ownership of the connection and only the
	// statement is closed.
	Connection conn = this.getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn
		    .prepareCall("{call a_APoI_LY_OFERTA_DESCR_ARQ(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt
		    .setBigDecimal(
			    2,
			    entidade.getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    3,
			    entidade.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000)
		throw new TechneApplicationException(e.getMessage());
	    throw new TechneApplicationException(e.getMessage());
	}

    }

    /**
     * Pre-update hook. Although entidadeNova is the first argument, the procedure receives the old
     * values in parameters 2 to 6 and the new ones in 7 to 11.
     */
    @Override
    protected String executePrU(Ly_oferta_descr_arq entidadeNova,
	    Ly_oferta_descr_arq entidadeVelha) {

	if (!existeEP("a_APrU_LY_OFERTA_DESCR_ARQ"))
	    return null;
	Connection conn = this.getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn
		    .prepareCall("{call a_APrU_LY_OFERTA_DESCR_ARQ(?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt
		    .setBigDecimal(
			    2,
			    entidadeVelha
				    .getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidadeVelha
					    .getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    3,
			    entidadeVelha.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidadeVelha.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(4, entidadeVelha.getDocumento());
	    stmt.setString(5, entidadeVelha.getNome());
	    stmt.setString(6, entidadeVelha.getExtensao());
	    stmt
		    .setBigDecimal(
			    7,
			    entidadeNova
				    .getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidadeNova
					    .getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    8,
			    entidadeNova.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidadeNova.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(9, entidadeNova.getDocumento());
	    stmt.setString(10, entidadeNova.getNome());
	    stmt.setString(11, entidadeNova.getExtensao());
	    // Only the new values 7 to 11 are registered as outputs; the old values 2 to 6 are input
	    // only. The procedure can adjust what will be written, but it cannot change the old
	    // snapshot.
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.registerOutParameter(7, Types.NUMERIC);
	    stmt.registerOutParameter(8, Types.NUMERIC);
	    stmt.registerOutParameter(9, Types.LONGVARBINARY);
	    stmt.registerOutParameter(10, Types.VARCHAR);
	    stmt.registerOutParameter(11, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    // Results go into entidadeNova only, and a null id again comes back as 0 through getLong.
	    entidadeNova.setId_oferta_curso_descr_arquivo(stmt.getLong(7));
	    entidadeNova.setId_oferta_curso_descr(stmt.getLong(8));
	    entidadeNova.setDocumento(stmt.getBytes(9));
	    entidadeNova.setNome(stmt.getString(10));
	    entidadeNova.setExtensao(stmt.getString(11));
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000)
		throw new TechneApplicationException(e.getMessage());
	    throw new TechneApplicationException(e.getMessage());
	}

    }

    /**
     * Post-update hook. It sends the same eleven parameters as executePrU, but only the error text
     * is read back, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_oferta_descr_arq entidadeNova,
	    Ly_oferta_descr_arq entidadeVelha) {

	if (!existeEP("a_APoU_LY_OFERTA_DESCR_ARQ"))
	    return null;
	Connection conn = this.getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn
		    .prepareCall("{call a_APoU_LY_OFERTA_DESCR_ARQ(?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt
		    .setBigDecimal(
			    2,
			    entidadeVelha
				    .getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidadeVelha
					    .getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    3,
			    entidadeVelha.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidadeVelha.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(4, entidadeVelha.getDocumento());
	    stmt.setString(5, entidadeVelha.getNome());
	    stmt.setString(6, entidadeVelha.getExtensao());
	    stmt
		    .setBigDecimal(
			    7,
			    entidadeNova
				    .getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidadeNova
					    .getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    8,
			    entidadeNova.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidadeNova.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(9, entidadeNova.getDocumento());
	    stmt.setString(10, entidadeNova.getNome());
	    stmt.setString(11, entidadeNova.getExtensao());
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000)
		throw new TechneApplicationException(e.getMessage());
	    throw new TechneApplicationException(e.getMessage());
	}

    }

    /**
     * Pre-delete hook. It mirrors executePrI, including copying parameters 2 to 6 back into the
     * entity, with null ids returning as 0.
     */
    @Override
    protected String executePrD(Ly_oferta_descr_arq entidade) {

	if (!existeEP("a_APrD_LY_OFERTA_DESCR_ARQ"))
	    return null;
	Connection conn = this.getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn
		    .prepareCall("{call a_APrD_LY_OFERTA_DESCR_ARQ(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt
		    .setBigDecimal(
			    2,
			    entidade.getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    3,
			    entidade.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.registerOutParameter(2, Types.NUMERIC);
	    stmt.registerOutParameter(3, Types.NUMERIC);
	    stmt.registerOutParameter(4, Types.LONGVARBINARY);
	    stmt.registerOutParameter(5, Types.VARCHAR);
	    stmt.registerOutParameter(6, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    entidade.setId_oferta_curso_descr_arquivo(stmt.getLong(2));
	    entidade.setId_oferta_curso_descr(stmt.getLong(3));
	    entidade.setDocumento(stmt.getBytes(4));
	    entidade.setNome(stmt.getString(5));
	    entidade.setExtensao(stmt.getString(6));
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000)
		throw new TechneApplicationException(e.getMessage());
	    throw new TechneApplicationException(e.getMessage());
	}

    }

    /**
     * Post-delete hook. It sends the same parameters as executePrD, but only the error text is
     * read back, so the entity is left as it was.
     */
    @Override
    protected String executePoD(Ly_oferta_descr_arq entidade) {

	if (!existeEP("a_APoD_LY_OFERTA_DESCR_ARQ"))
	    return null;
	Connection conn = this.getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn
		    .prepareCall("{call a_APoD_LY_OFERTA_DESCR_ARQ(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt
		    .setBigDecimal(
			    2,
			    entidade.getId_oferta_curso_descr_arquivo() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr_arquivo())
				    : null);
	    stmt
		    .setBigDecimal(
			    3,
			    entidade.getId_oferta_curso_descr() != null ? new BigDecimal(
				    entidade.getId_oferta_curso_descr())
				    : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000)
		throw new TechneApplicationException(e.getMessage());
	    throw new TechneApplicationException(e.getMessage());
	}

    }

}
