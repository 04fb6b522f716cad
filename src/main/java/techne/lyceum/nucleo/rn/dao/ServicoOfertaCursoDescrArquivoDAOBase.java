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
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr_arquivo;

/**
 * Abstract base typed to the Ly_oferta_curso_descr_arquivo entity; it keeps no fields of its own,
 * so every method works only on its arguments and on what getRepositorio() and existeEP provide.
 */
public abstract class ServicoOfertaCursoDescrArquivoDAOBase extends ServicoDAO<Ly_oferta_curso_descr_arquivo> {

    /**
     * Same table name that forms the suffix of every stored procedure called below, so renaming
     * one without the other breaks those calls.
     */
    public String getTabela() {
	return "LY_OFERTA_CURSO_DESCR_ARQUIVO";
    }

    /**
     * Builds a fresh list on each call with one DataMap per column in table order, each carrying
     * the keys nomeColuna, tipoColuna and tamanhoColuna; callers may modify the returned list
     * without affecting later calls.
     */
    public List<DataMap> getDefinicaoColunas() {
	List<DataMap> listaColunas = new ArrayList<DataMap>();
	DataMap id_oferta_curso_descr_arquivo = new DataMap();
	id_oferta_curso_descr_arquivo.put("nomeColuna", "ID_OFERTA_CURSO_DESCR_ARQUIVO");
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
	documento.put("tipoColuna", "T_IMAGEM");
	// The document column has no practical size cap, which is why validarTamanhoCampos checks the
	// two ids, the name and the extension but never the byte array.
	documento.put("tamanhoColuna", Integer.MAX_VALUE);
	listaColunas.add(documento);
	DataMap nome = new DataMap();
	nome.put("nomeColuna", "NOME");
	nome.put("tipoColuna", "T_ALFALARGE");
	// The sizes declared here (10, 10, 100, 10) are the same limits enforced by hand in
	// validarTamanhoCampos; change both places together.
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
     * Resolves a message key in two steps: if MensagemLyceum.get returns something different from
     * the key, that translation wins, otherwise the fixed Portuguese text below is used. A key not
     * listed here comes back unchanged, and a null key throws NullPointerException at the first
     * equals call.
     */
    public String getErrorMessage(String chave) {
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.id_oferta_curso_descr_arquivo.nao.informado")) {
	    // MensagemLyceum.get returning the key itself is read as "no translation configured", so
	    // the hard-coded fallback is returned instead.
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo id_oferta_curso_descr_arquivo não informado.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.id_oferta_curso_descr_arquivo.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo id_oferta_curso_descr_arquivo não permitido.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.id_oferta_curso_descr.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo id_oferta_curso_descr não informado.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.id_oferta_curso_descr.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo id_oferta_curso_descr não permitido.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.documento.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo documento não informado.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.documento.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo documento não permitido.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.nome.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo nome não informado.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.nome.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo nome não permitido.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.extensao.nao.informado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Campo extensao não informado.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.extensao.nao.permitido")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Tamanho do campo extensao não permitido.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.ofertacursodescrarquivo.nao.cadastrado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "OfertaCursoDescrArquivo não cadastrado.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.ofertacursodescrarquivo.ja.cadastrado")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "OfertaCursoDescrArquivo já cadastrado.";
	    }
	}
	// Together with the next key, this must match the key assembled in
	// validarForeignKeyFkOfecurdescarqOfecurdesc from the lowercased operation name; if that text
	// is not exactly insercao or alteracao, no branch matches and the raw key becomes the
	// exception message.
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.insercao.nao.permitida.nao.existe.ofertacursodescr.associado.a.ofertacursodescrarquivo")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Inserção não permitida: não existe OfertaCursoDescr associado a OfertaCursoDescrArquivo.";
	    }
	}
	if (chave.equals("lyceum.ly_oferta_curso_descr_arquivo.cadastro.alteracao.nao.permitida.nao.existe.ofertacursodescr.associado.a.ofertacursodescrarquivo")) {
	    if (!chave.equals(MensagemLyceum.get(chave))) {
		return MensagemLyceum.get(chave);
	    } else {
		return "Alteração não permitida: não existe OfertaCursoDescr associado a OfertaCursoDescrArquivo.";
	    }
	}
	// Fall-through for unknown keys: the caller gets the key string itself as the message.
	return chave;

    }

    /**
     * Valida os campos obrigatórios(não pode ser nulo)
     * 
     * @param entidade
     *            A entidade
     * @param validaIdentity
     *            Se o campo identity também deve ser validado
     * 
     */
    protected void validarNull(Ly_oferta_curso_descr_arquivo entidade, boolean validaIdentity) {

	// The identity column is required only when validaIdentity is true; validarCampos passes false
	// on insertion, so a new row may arrive without its own id. Checks run in column order and the
	// first failure throws, so only one missing field is reported per call.
	if (Validacoes.ehNullOuVazio(entidade.getId_oferta_curso_descr_arquivo()) && validaIdentity) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.id_oferta_curso_descr_arquivo.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getId_oferta_curso_descr())) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.id_oferta_curso_descr.nao.informado"));
	}

	// Validacoes.ehNullOuVazio is applied to the byte array as well as the ids and strings;
	// whatever it treats as empty for that type is rejected here.
	if (Validacoes.ehNullOuVazio(entidade.getDocumento())) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.documento.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getNome())) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.nome.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getExtensao())) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.campo.extensao.nao.informado"));
	}
    }

    /**
     * Valida se o tamanho dos campos obrigatórios estão de acordo com a permissão do campo
     * 
     * @param entidade
     *            A entidade
     * 
     */
    protected void validarTamanhoCampos(Ly_oferta_curso_descr_arquivo entidade) {

	// Length is measured on the decimal text of the id, sign included: 9999999999 (10 characters)
	// passes, 12345678901 (11) fails, and -1234567890 (11 characters) also fails.
	if (entidade.getId_oferta_curso_descr_arquivo() != null && entidade.getId_oferta_curso_descr_arquivo().toString().length() > 10) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.id_oferta_curso_descr_arquivo.nao.permitido"));
	}

	if (entidade.getId_oferta_curso_descr() != null && entidade.getId_oferta_curso_descr().toString().length() > 10) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.id_oferta_curso_descr.nao.permitido"));
	}

	// Null name or extension passes this check; presence is validarNull's job, so both methods
	// must run for full coverage.
	if (entidade.getNome() != null && entidade.getNome().length() > 100) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.nome.nao.permitido"));
	}

	if (entidade.getExtensao() != null && entidade.getExtensao().length() > 10) {
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.tamanho.campo.extensao.nao.permitido"));
	}
    }

    /**
     * Valida os campos
     * 
     * @param entidadeVelha
     *            A entidade Velha
     * @param entidadeNova
     *            A entidade Nova
     * @Param operacao - O tipo de operacao que esta sendo executada
     */
    @Override
    protected void validarCampos(Ly_oferta_curso_descr_arquivo entidadeVelha, Ly_oferta_curso_descr_arquivo entidadeNova, OperacaoDAO operacao) {

	// Chooses which entity to check by operation: insertion checks only the new entity without
	// requiring its id, removal only the old one with id required, and alteration both, new first,
	// so when both are invalid the new entity's error is the one raised. Any other operation value
	// skips all field checks.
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
     * Valida a primary key
     * 
     * @param entidadeVelha
     *            A entidade Velha
     * @param entidadeNova
     *            A entidade Nova
     * 
     */
    @Override
    protected void validarPrimaryKey(Ly_oferta_curso_descr_arquivo entidadeVelha, Ly_oferta_curso_descr_arquivo entidadeNova, OperacaoDAO operacao) {
	// On removal the old entity must have a non-null PK that exists in the repository; a null PK
	// is caught before existePK is called. Insertion is not checked here.
	if (operacao == OperacaoDAO.REMOCAO) {
	    if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_oferta_curso_descr_arquivo.class)) {
		throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.ofertacursodescrarquivo.nao.cadastrado"));
	    }
	} else if (operacao == OperacaoDAO.ALTERACAO) {
	    // On alteration a null PK on the new entity skips the existence check entirely; only a
	    // non-null key that is not found raises the error.
	    if (entidadeNova.getPK() != null) {
		if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_oferta_curso_descr_arquivo.class)) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro.ofertacursodescrarquivo.nao.cadastrado"));
		}
	    }
	}
    }

    /**
     * Valida a foreign key
     * 
     * @param entidadeVelha
     *            A entidade Velha
     * @param entidadeNova
     *            A entidade Nova
     * @Param operacao - O tipo de operacao que esta sendo executada
     */
    protected void validarForeignKeyFkOfecurdescarqOfecurdesc(Ly_oferta_curso_descr_arquivo entidadeVelha, Ly_oferta_curso_descr_arquivo entidadeNova, OperacaoDAO operacao) {

	// The reference to LY_OFERTA_CURSO_DESCR is checked only for insertion and alteration; removal
	// and any other operation return immediately.
	if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
	    return;
	}

	// A null reference is accepted here without a lookup; validarNull is what rejects it when
	// validarCampos runs.
	if (entidadeNova.getId_oferta_curso_descr() == null) {
	    return;
	}

	// Na alteração, só verifica quando a referência foi modificada
	if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getId_oferta_curso_descr().equals(entidadeVelha.getId_oferta_curso_descr()))) {
	    // For example, changing only the name of a row whose parent id stays 42 skips the query,
	    // while changing 42 to 43 runs it for 43.
	    return;
	}

	// The named parameter :id_oferta_curso_descr is filled from the params map under the same
	// name, so the placeholder and the map key must stay identical.
	String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO_DESCR WHERE  LY_OFERTA_CURSO_DESCR.ID_OFERTA_CURSO_DESCR = :id_oferta_curso_descr ";
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("id_oferta_curso_descr", entidadeNova.getId_oferta_curso_descr());
	if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
	    // The key is assembled from the lowercased operation name, e.g. INSERCAO gives
	    // lyceum.ly_oferta_curso_descr_arquivo.cadastro.insercao.nao.permitida..., which is one of
	    // the two foreign-key keys getErrorMessage knows.
	    throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_descr_arquivo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacursodescr.associado.a.ofertacursodescrarquivo"));
	}
    }

    @Override
    protected void validarForeignKey(Ly_oferta_curso_descr_arquivo entidadeVelha, Ly_oferta_curso_descr_arquivo entidadeNova, OperacaoDAO operacao) {

	// Single delegation point, so further foreign keys of this table would be added as separate
	// calls here.
	validarForeignKeyFkOfecurdescarqOfecurdesc(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_oferta_curso_descr_arquivo entidade) {
	// Returns null without touching the database when the pre-insert procedure does not exist, so
	// callers must treat null as "nothing ran", distinct from an error text.
	if (!this.existeEP("a_APrI_LY_OFERTA_CURSO_DESCR_ARQUIVO")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Parameter 1 is the procedure's error output; parameters 2 to 6 carry the five columns in
	// table order and are all registered as outputs too, so the procedure can change the values
	// about to be inserted. Only the statement is closed by try-with-resources; the connection is
	// left with getRepositorio().
	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OFERTA_CURSO_DESCR_ARQUIVO(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);

	    // Ids are passed as BigDecimal to match the NUMERIC output registration on the same index;
	    // a null id is sent as SQL NULL rather than 0.
	    stmt.setBigDecimal(2, entidade.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(3, entidade.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
	    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    // Every column is copied back from the procedure's outputs, overwriting the entity.
	    // getLong yields 0 for an SQL NULL, so an id the procedure leaves null comes back as 0
	    // rather than null.
	    entidade.setId_oferta_curso_descr_arquivo(stmt.getLong(2));
	    entidade.setId_oferta_curso_descr(stmt.getLong(3));
	    entidade.setDocumento(stmt.getBytes(4));
	    entidade.setNome(stmt.getString(5));
	    entidade.setExtensao(stmt.getString(6));
	    // The returned text is whatever the procedure put in parameter 1; null or empty when it
	    // reported nothing.
	    return erro;
	} catch (SQLException e) {
	    // Any SQLException, whatever its vendor error code, ends up as a
	    // TechneApplicationException carrying the driver's message.
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    }
	    throw new TechneApplicationException(e.getMessage());
	}
    }

    @Override
    protected String executePoI(Ly_oferta_curso_descr_arquivo entidade) {
	if (!this.existeEP("a_APoI_LY_OFERTA_CURSO_DESCR_ARQUIVO")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Post-insert call binds the same six parameters as executePrI, but only the error slot is
	// registered as output, so the entity is never modified by this procedure.
	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OFERTA_CURSO_DESCR_ARQUIVO(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setBigDecimal(2, entidade.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(3, entidade.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    }
	    throw new TechneApplicationException(e.getMessage());
	}
    }

    @Override
    protected String executePrU(Ly_oferta_curso_descr_arquivo entidadeNova, Ly_oferta_curso_descr_arquivo entidadeVelha) {
	if (!this.existeEP("a_APrU_LY_OFERTA_CURSO_DESCR_ARQUIVO")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Eleven parameters: 1 is the error output, 2 to 6 the old row's columns and 7 to 11 the new
	// row's columns, both in table order. The order of the setters must match the procedure's
	// signature exactly.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OFERTA_CURSO_DESCR_ARQUIVO(?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);

	    stmt.setBigDecimal(2, entidadeVelha.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidadeVelha.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(3, entidadeVelha.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidadeVelha.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(4, entidadeVelha.getDocumento());
	    stmt.setString(5, entidadeVelha.getNome());
	    stmt.setString(6, entidadeVelha.getExtensao());
	    stmt.setBigDecimal(7, entidadeNova.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidadeNova.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(8, entidadeNova.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidadeNova.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(9, entidadeNova.getDocumento());
	    stmt.setString(10, entidadeNova.getNome());
	    stmt.setString(11, entidadeNova.getExtensao());
	    // Only the error slot and the new-row slots 7 to 11 are outputs; the old row is input
	    // only, so the procedure can adjust the values being written but not the entity it was
	    // compared against.
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(9, java.sql.Types.LONGVARBINARY);
	    stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    // Writes the procedure's outputs back into entidadeNova only; as in executePrI, a null
	    // numeric output becomes 0 through getLong.
	    entidadeNova.setId_oferta_curso_descr_arquivo(stmt.getLong(7));
	    entidadeNova.setId_oferta_curso_descr(stmt.getLong(8));
	    entidadeNova.setDocumento(stmt.getBytes(9));
	    entidadeNova.setNome(stmt.getString(10));
	    entidadeNova.setExtensao(stmt.getString(11));
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    }
	    throw new TechneApplicationException(e.getMessage());
	}
    }

    @Override
    protected String executePoU(Ly_oferta_curso_descr_arquivo entidadeNova, Ly_oferta_curso_descr_arquivo entidadeVelha) {
	if (!this.existeEP("a_APoU_LY_OFERTA_CURSO_DESCR_ARQUIVO")) {
	    return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Post-update call binds old and new rows exactly like executePrU but reads back only the
	// error text, leaving both entities unchanged.
	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OFERTA_CURSO_DESCR_ARQUIVO(?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setBigDecimal(2, entidadeVelha.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidadeVelha.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(3, entidadeVelha.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidadeVelha.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(4, entidadeVelha.getDocumento());
	    stmt.setString(5, entidadeVelha.getNome());
	    stmt.setString(6, entidadeVelha.getExtensao());
	    stmt.setBigDecimal(7, entidadeNova.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidadeNova.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(8, entidadeNova.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidadeNova.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(9, entidadeNova.getDocumento());
	    stmt.setString(10, entidadeNova.getNome());
	    stmt.setString(11, entidadeNova.getExtensao());
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    }
	    throw new TechneApplicationException(e.getMessage());
	}
    }

    @Override
    protected String executePrD(Ly_oferta_curso_descr_arquivo entidade) {
	// Returns null when the pre-delete procedure is missing, the same "nothing ran" signal used by
	// the other hooks.
	if (!this.existeEP("a_APrD_LY_OFERTA_CURSO_DESCR_ARQUIVO")) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Binds the row to be deleted in the same six-slot layout as the insert hooks and registers
	// all columns as outputs.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OFERTA_CURSO_DESCR_ARQUIVO(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);

	    stmt.setBigDecimal(2, entidade.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(3, entidade.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
	    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    // The deleted entity is overwritten with the procedure's outputs, so after this call the
	    // caller sees whatever values the procedure returned for the row, with null ids turned
	    // into 0.
	    entidade.setId_oferta_curso_descr_arquivo(stmt.getLong(2));
	    entidade.setId_oferta_curso_descr(stmt.getLong(3));
	    entidade.setDocumento(stmt.getBytes(4));
	    entidade.setNome(stmt.getString(5));
	    entidade.setExtensao(stmt.getString(6));
	    return erro;
	} catch (SQLException e) {
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    }
	    throw new TechneApplicationException(e.getMessage());
	}
    }

    @Override
    protected String executePoD(Ly_oferta_curso_descr_arquivo entidade) {

	// Post-delete hook: skipped when the procedure does not exist, otherwise it sends the row and
	// returns only the error text.
	if (!this.existeEP("a_APoD_LY_OFERTA_CURSO_DESCR_ARQUIVO")) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Unlike executePrD, only parameter 1 is registered as output, so nothing is read back into
	// the entity after deletion.
	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OFERTA_CURSO_DESCR_ARQUIVO(?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    stmt.setBigDecimal(2, entidade.getId_oferta_curso_descr_arquivo() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr_arquivo()) : null);
	    stmt.setBigDecimal(3, entidade.getId_oferta_curso_descr() != null ? new java.math.BigDecimal(entidade.getId_oferta_curso_descr()) : null);
	    stmt.setBytes(4, entidade.getDocumento());
	    stmt.setString(5, entidade.getNome());
	    stmt.setString(6, entidade.getExtensao());
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.execute();
	    erro = stmt.getString(1);
	    return erro;
	} catch (SQLException e) {
	    // Same exception handling as every other hook here: the SQLException message is rethrown
	    // inside a TechneApplicationException regardless of its error code.
	    if (e.getErrorCode() > 50000) {
		throw new TechneApplicationException(e.getMessage());
	    }
	    throw new TechneApplicationException(e.getMessage());
	}
    }

}
