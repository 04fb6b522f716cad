/*
 * Base data-access service for the LY_CONSULTA_DINAMICA table. It describes the table's four
 * columns, turns message keys into text, and validates entities for each operation. It also
 * refuses a removal while child rows in two other tables still hold the id. Each overridden hook
 * for insert, update and delete first checks with existeEP whether an optional database procedure
 * exists and returns null when it does not. The procedures that run before an operation can
 * rewrite the entity's fields with the values they return; the ones that run after only report an
 * error text.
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
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;

/**
 * Abstract, so only subclasses are instantiated; the type argument ties the repository lookups and
 * every hook below to Ly_consulta_dinamica.
 */
@SuppressWarnings("serial")
public abstract class ServicoConsultaDinamicaDAOBase extends ServicoDAO<Ly_consulta_dinamica> {

	/**
	 * The same table name appears as the prefix of every message key and procedure name below, so
	 * renaming it means changing all of those too.
	 */
	public String getTabela() {
		return "LY_CONSULTA_DINAMICA";
	}

	/**
	 * Builds a new list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes 10, 100, 50 and 2000 are the same limits validarTamanhoCampos
	 * enforces, so changing one place without the other lets them disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List <DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		// ID is declared as an identity column, which is why insertion validates it with
		// validaIdentity false.
		id.put("tipoColuna", "numeric() identity");
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);

		DataMap titulo = new DataMap();
		titulo.put("nomeColuna", "TITULO");
		titulo.put("tipoColuna", "T_ALFALARGE");
		titulo.put("tamanhoColuna", 100);
		listaColunas.add(titulo);

		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFAMEDIUM");
		tipo.put("tamanhoColuna", 50);
		listaColunas.add(tipo);

		DataMap stored_procedure = new DataMap();
		stored_procedure.put("nomeColuna", "STORED_PROCEDURE");
		stored_procedure.put("tipoColuna", "T_ALFAEXTRALARGE");
		stored_procedure.put("tamanhoColuna", 2000);
		listaColunas.add(stored_procedure);

		return listaColunas;
	}

	/**
	 * For each known key, MensagemLyceum is asked for text; if it returns the key itself, the
	 * built-in Portuguese default is used, otherwise the looked-up text. For example, an
	 * untranslated "...campo.titulo.nao.informado" yields "Campo titulo não informado.". A null
	 * key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave){

		// Each branch calls MensagemLyceum.get twice when a translation exists, once to compare
		// and once to return.
		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.campo.id.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo id não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.id.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo id não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.campo.titulo.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo titulo não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.titulo.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo titulo não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.campo.tipo.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo tipo não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.tipo.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo tipo não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.campo.stored_procedure.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo stored_procedure não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.stored_procedure.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo stored_procedure não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.consultadinamica.nao.cadastrado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "ConsultaDinamica não cadastrado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.consultadinamica.ja.cadastrado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "ConsultaDinamica já cadastrado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		// The reference checks build this key and the ones below from the operation name, so they
		// match only when the lowercased operation name reads remocao or alteracao.
		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.remocao.nao.permitida.existe.consultadinamica.associado.a.consultadinamicapadaces")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Remoção não permitida: existe ConsultaDinamica associado a ConsultaDinamicaPadaces.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.alteracao.nao.permitida.existe.consultadinamica.associado.a.consultadinamicapadaces")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Alteração não permitida: existe ConsultaDinamica associado a ConsultaDinamicaPadaces.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.remocao.nao.permitida.existe.consultadinamica.associado.a.consultadinamicaparametros")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Remoção não permitida: existe ConsultaDinamica associado a ConsultaDinamicaParametros.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		if(chave.equals("lyceum.ly_consulta_dinamica.cadastro.alteracao.nao.permitida.existe.consultadinamica.associado.a.consultadinamicaparametros")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Alteração não permitida: existe ConsultaDinamica associado a ConsultaDinamicaParametros.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}

		// Unknown keys come back unchanged, so the caller still gets the raw key as its message.
		return chave;
	}

	/**
	 * Valida campo Null
	 * @param entidade vai validar a entidade de acordo com a operação
	 * @param validaIdentity = se dever ser validado o campo com a anotação identity
	 */
	protected void validarNull(Ly_consulta_dinamica entidade, boolean validaIdentity){
		// The id is required only when validaIdentity is true, because the database assigns it on
		// insertion. The checks run in column order and throw at the first failure, so only one
		// message is ever reported.
		if(Validacoes.ehNullOuVazio(entidade.getId())  && validaIdentity){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.campo.id.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTitulo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.campo.titulo.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTipo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.campo.tipo.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getStored_procedure())){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.campo.stored_procedure.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here, since missing values are validarNull's concern. The id's
	 * length is measured on its decimal text: 12345678901 has 11 characters and is rejected, and a
	 * minus sign counts toward the 10.
	 */
	protected void validarTamanhoCampos(Ly_consulta_dinamica entidade){
		if(entidade.getId()!=null && entidade.getId().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.id.nao.permitido"));
		}
		if(entidade.getTitulo()!=null && entidade.getTitulo().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.titulo.nao.permitido"));
		}
		if(entidade.getTipo()!=null && entidade.getTipo().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if(entidade.getStored_procedure()!=null && entidade.getStored_procedure().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.tamanho.campo.stored_procedure.nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity, without the id. Removal checks only the old one, with
	 * the id. An update checks both, new first, with the id. Any other operation value passes
	 * without checks.
	 */
	@Override protected void validarCampos(Ly_consulta_dinamica entidadeVelha, Ly_consulta_dinamica entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs a non-null old key that the repository finds, otherwise "não cadastrado" is
	 * thrown. On update, the lookup runs only when the new key is non-null, so a null key passes
	 * this method. Insertion has no branch here.
	 */
	@Override protected void validarPrimaryKey(Ly_consulta_dinamica entidadeVelha, Ly_consulta_dinamica entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_consulta_dinamica.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.consultadinamica.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_consulta_dinamica.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica.cadastro.consultadinamica.nao.cadastrado"));
			}
		}
	}

	/**
	 * Only removal is guarded. The query returns a row when any LY_CONSULTA_DINAMICA_PADACES row
	 * has ID_CONSULTA_DINAMICA equal to the old entity's id, bound through the named parameter
	 * :id. Any match blocks the removal.
	 */
	protected void validarReferenceFkLyConsultaDinamicaPadaces(Ly_consulta_dinamica entidadeVelha, Ly_consulta_dinamica entidadeNova, OperacaoDAO operacao) {
	  if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_CONSULTA_DINAMICA_PADACES "
						+ "WHERE  LY_CONSULTA_DINAMICA_PADACES.ID_CONSULTA_DINAMICA = :id ";
			
			Map<String, Object> params = new HashMap <String, Object>();
			
			params.put("id", entidadeVelha.getId());
			
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key is assembled from the operation name. For an operation whose toString is
				// REMOCAO it becomes
				// "lyceum.ly_consulta_dinamica.cadastro.remocao.nao.permitida.existe.consultadinamica.associado.a.consultadinamicapadaces".
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_consulta_dinamica.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.existe.consultadinamica.associado.a.consultadinamicapadaces")
								.toString()));
			}
		}
	}
	
	
	
	/**
	 * Same rule as the check above, against LY_CONSULTA_DINAMICA_PARAMETROS: removal fails while
	 * any parameter row references the old id.
	 */
	protected void validarReferenceLyConsultaDinamicaParametrosFk(Ly_consulta_dinamica entidadeVelha, Ly_consulta_dinamica entidadeNova, OperacaoDAO operacao) {
	  if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_CONSULTA_DINAMICA_PARAMETROS "
						+ "WHERE  LY_CONSULTA_DINAMICA_PARAMETROS.ID_CONSULTA_DINAMICA = :id ";
			
			Map<String, Object> params = new HashMap <String, Object>();
			
			params.put("id", entidadeVelha.getId());
			
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_consulta_dinamica.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.existe.consultadinamica.associado.a.consultadinamicaparametros")
								.toString()));
			}
		}
	}
	

	/**
	 * The two checks run in this order, and the first one that throws stops the second from
	 * running.
	 */
	@Override protected void validarReferencias(Ly_consulta_dinamica entidadeVelha, Ly_consulta_dinamica entidadeNova, OperacaoDAO operacao){
		validarReferenceFkLyConsultaDinamicaPadaces(entidadeVelha, entidadeNova, operacao);
		validarReferenceLyConsultaDinamicaParametrosFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when the procedure does not exist, which callers can tell apart from the empty
	 * string that starts erro. Parameter 1 is an output-only error text. Parameters 2 to 5 go in
	 * and come back out, and their returned values overwrite the entity, so the procedure can
	 * change what is inserted.
	 */
	@Override protected String executePrI(Ly_consulta_dinamica entidade) {
		if(!existeEP("a_APrI_LY_CONSULTA_DINAMICA")) {
			return null;
		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONSULTA_DINAMICA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId()!=null) ? new BigDecimal(entidade.getId()):null);
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getTipo());
			stmt.setString(5, entidade.getStored_procedure());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// JDBC getLong returns 0 for an SQL NULL, so a null id returned by the procedure is
			// stored as 0.
			entidade.setId(stmt.getLong(2));
			entidade.setTitulo(stmt.getString(3));
			entidade.setTipo(stmt.getString(4));
			entidade.setStored_procedure(stmt.getString(5));

		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Runs after insertion. Only the error text in parameter 1 is registered as output, so the
	 * entity's fields are sent but never overwritten.
	 */
	@Override protected String executePoI(Ly_consulta_dinamica entidade) {

		if(!existeEP("a_APoI_LY_CONSULTA_DINAMICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONSULTA_DINAMICA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId()!=null) ? new BigDecimal(entidade.getId()):null);
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getTipo());
			stmt.setString(5, entidade.getStored_procedure());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * The procedure takes the old values first (2 to 5, input only) and then the new ones (6 to 9,
	 * input and output), which is the reverse of this method's parameter order. The erro text and
	 * the new values it returns replace those in entidadeNova.
	 */
	@Override protected String executePrU(Ly_consulta_dinamica entidadeNova, Ly_consulta_dinamica entidadeVelha) {

		if(!existeEP("a_APrU_LY_CONSULTA_DINAMICA") ) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONSULTA_DINAMICA(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getId()!=null) ? new BigDecimal(entidadeVelha.getId()) : null);
			stmt.setString(3, entidadeVelha.getTitulo());
			stmt.setString(4, entidadeVelha.getTipo());
			stmt.setString(5, entidadeVelha.getStored_procedure());

			stmt.setBigDecimal(6, (entidadeNova.getId()!=null) ? new BigDecimal(entidadeNova.getId()) : null);
			stmt.setString(7, entidadeNova.getTitulo());
			stmt.setString(8, entidadeNova.getTipo());
			stmt.setString(9, entidadeNova.getStored_procedure());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// As on insertion, a NULL id returned in parameter 6 becomes 0 on entidadeNova.
			entidadeNova.setId(stmt.getLong(6));
			entidadeNova.setTitulo(stmt.getString(7));
			entidadeNova.setTipo(stmt.getString(8));
			entidadeNova.setStored_procedure(stmt.getString(9));

		} catch (SQLException e) {
			// The error code does not change the outcome; both branches throw the same exception
			// with the driver's message.
			if (e.getErrorCode() > 50000){
					throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Same nine-parameter layout as the pre-update call, but only the error text is read back, so
	 * neither entity is modified.
	 */
	@Override protected String executePoU(Ly_consulta_dinamica entidadeNova, Ly_consulta_dinamica entidadeVelha) {

		if(!existeEP("a_APoU_LY_CONSULTA_DINAMICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONSULTA_DINAMICA(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getId()!=null) ? new BigDecimal(entidadeVelha.getId()) : null);
			stmt.setString(3, entidadeVelha.getTitulo());
			stmt.setString(4, entidadeVelha.getTipo());
			stmt.setString(5, entidadeVelha.getStored_procedure());

			stmt.setBigDecimal(6, (entidadeNova.getId()!=null) ? new BigDecimal(entidadeNova.getId()) : null);
			stmt.setString(7, entidadeNova.getTitulo());
			stmt.setString(8, entidadeNova.getTipo());
			stmt.setString(9, entidadeNova.getStored_procedure());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * The pre-delete procedure can rewrite the fields of the entity about to be removed through
	 * parameters 2 to 5, the same way as the pre-insert call.
	 */
	@Override protected String executePrD(Ly_consulta_dinamica entidade) {

		if(!existeEP("a_APrD_LY_CONSULTA_DINAMICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONSULTA_DINAMICA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId()!=null) ? new BigDecimal(entidade.getId()) : null);
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getTipo());
			stmt.setString(5, entidade.getStored_procedure());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// A NULL id returned here is stored as 0, as in the pre-insert call.
			entidade.setId(stmt.getLong(2));
			entidade.setTitulo(stmt.getString(3));
			entidade.setTipo(stmt.getString(4));
			entidade.setStored_procedure(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Runs after deletion with the entity's values as input only, and returns the procedure's
	 * error text, or null when the procedure is absent.
	 */
	@Override protected String executePoD(Ly_consulta_dinamica entidade) {

		if(!existeEP("a_APoD_LY_CONSULTA_DINAMICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONSULTA_DINAMICA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId()!=null) ? new BigDecimal(entidade.getId()) : null);
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getTipo());
			stmt.setString(5, entidade.getStored_procedure());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The text is returned as-is, even when null or empty; what counts as failure is
			// decided by the caller.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

}
