/*
 * Maps the LY_TIPO_FACULDADE table to Ly_tipo_faculdade entities for the generic ServicoDAO
 * machinery. It describes the table's four columns, turns message keys into display text, and
 * checks an entity before insert, update or delete. The checks cover required fields, column
 * lengths, primary-key existence, and whether the curso and faculdade values exist in LY_CURSO and
 * LY_UNIDADE_ENSINO. Each execute method calls a database procedure named after its suffix only
 * when existeEP reports that procedure exists, and returns null otherwise. Some of these methods
 * copy the procedure's output parameters back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_faculdade;

/**
 * Abstract, so a concrete subclass is needed; getRepositorio and existeEP come from ServicoDAO.
 */
public abstract class ServicoTipoFaculdadeDAOBase extends ServicoDAO<Ly_tipo_faculdade> {

	public String getTabela(){
		return "LY_TIPO_FACULDADE";
	}

	/**
	 * Builds a fresh list on each call with one DataMap per column in the order CHAVE, FACULDADE,
	 * CURSO, TIPO. The sizes 10, 20, 20 and 50 are the same limits enforced by
	 * validarTamanhoCampos, so change both together.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFAMEDIUM");
		tipo.put("tamanhoColuna", 50);
		listaColunas.add(tipo);
		return listaColunas;
	}

	/**
	 * Each known key is looked up in MensagemLyceum. When the lookup returns the key itself, this
	 * is taken to mean there is no translation, and the built-in Portuguese text is used instead.
	 * For example, with no entry for the faculdade-not-informed key, the result is "Campo
	 * faculdade não informado.". chave must be non-null, since the first equals call is made on
	 * it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.campo.chave.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo chave não informado.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.chave.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo chave não permitido.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.campo.faculdade.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo faculdade não informado.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.faculdade.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo faculdade não permitido.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.curso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo curso não permitido.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.tipo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo tipo não permitido.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.tipofaculdade.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "TipoFaculdade não cadastrado.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.tipofaculdade.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "TipoFaculdade já cadastrado.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.tipofaculdade")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Inserção não permitida: não existe Curso associado a TipoFaculdade.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.tipofaculdade")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Alteração não permitida: não existe Curso associado a TipoFaculdade.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.tipofaculdade")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Inserção não permitida: não existe UnidadeEnsino associado a TipoFaculdade.";
			}
		}else if (chave.equals("lyceum.ly_tipo_faculdade.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.tipofaculdade")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Alteração não permitida: não existe UnidadeEnsino associado a TipoFaculdade.";
			}
		}
		// Any key not listed above comes back unchanged as the message text. This includes keys
		// assembled by the foreign-key checks from an operation name that gives none of the listed
		// keys.
		return chave;
	}

	/**
	 * The key is required only when validaIdentity is true, and validarCampos passes false for
	 * insertion. faculdade is required in every case, while curso and tipo may be null.
	 */
	protected void validarNull(Ly_tipo_faculdade entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.campo.chave.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getFaculdade())){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.campo.faculdade.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped. The key is measured by the length of its decimal string, so
	 * 12345678901 (11 characters) is rejected. A minus sign counts toward the length, so
	 * -123456789 (10 characters) passes.
	 */
	protected void validarTamanhoCampos(Ly_tipo_faculdade entidade) {
		if(entidade.getChave() != null && entidade.getChave().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if(entidade.getTipo() != null && entidade.getTipo().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity, removal only the old one, and alteration checks both
	 * with the key required. Any other operation value runs no checks here.
	 */
	protected void validarCampos(Ly_tipo_faculdade entidadeVelha, Ly_tipo_faculdade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if (operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal fails when the old key is null or not found by existePK. Alteration looks up the new
	 * key only when it is non-null, so a null new key passes. Insertion is not checked here.
	 */
	protected void validarPrimaryKey(Ly_tipo_faculdade entidadeVelha, Ly_tipo_faculdade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO){
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_faculdade.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.tipofaculdade.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_faculdade.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_faculdade.cadastro.tipofaculdade.nao.cadastrado"));
			}
		}
	}

	/**
	 * A null curso skips the check. On alteration an unchanged curso also skips it, which avoids a
	 * query; entidadeVelha must then be non-null because its getCurso is called. Otherwise the
	 * curso must match a row in LY_CURSO.CURSO.
	 */
	protected void validarForeignKeyFkLyTipoFaculdadeLyCurso(Ly_tipo_faculdade entidadeVelha, Ly_tipo_faculdade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getCurso() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key is built from the lowercased operation name, so the listed insertion and
				// alteration texts apply only when that name gives "insercao" or "alteracao".
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_faculdade.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.tipofaculdade").toString()));
			}
		}
	}

	/**
	 * Same pattern as the curso check, but faculdade is matched against
	 * LY_UNIDADE_ENSINO.UNIDADE_ENS. A null or unchanged value skips the query.
	 */
	protected void validarForeignKeyFkLyTipoFaculdadeLyFacul(Ly_tipo_faculdade entidadeVelha, Ly_tipo_faculdade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getFaculdade() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())){
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_faculdade.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadeensino.associado.a.tipofaculdade").toString()));
			}
		}
	}

	/**
	 * The curso check runs first, so an entity failing both reports the curso message.
	 */
	protected void validarForeignKey(Ly_tipo_faculdade entidadeVelha, Ly_tipo_faculdade entidadeNova, OperacaoDAO operacao) {
		 validarForeignKeyFkLyTipoFaculdadeLyCurso(entidadeVelha, entidadeNova, operacao);
		 validarForeignKeyFkLyTipoFaculdadeLyFacul(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Parameter 1 is sent as null and read back as the procedure's error text, which is the return
	 * value. Parameters 2 to 5 carry the entity's fields in and out. After execution all four
	 * fields are overwritten with what the procedure returned, so it can change the entity before
	 * it is saved.
	 */
	protected String executePrI(Ly_tipo_faculdade entidade) {
		if(!existeEP("a_APrI_LY_TIPO_FACULDADE")){
			return null;
		}
		// Only the statement is closed by the try-with-resources block; the connection belongs to
		// the repository.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_FACULDADE(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The Long key is passed as a BigDecimal for the NUMERIC parameter, and a null key is
			// sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTipo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// A null key from the procedure stays null.
			entidade.setChave(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setTipo(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			// Both branches rethrow the driver message as TechneApplicationException, so the error
			// code does not change the result.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends the same five values as executePrI but registers only parameter 1 as output. The
	 * entity is left unchanged, and only the error text is returned.
	 */
	protected String executePoI(Ly_tipo_faculdade entidade) {
		if(!existeEP("a_APoI_LY_TIPO_FACULDADE")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_FACULDADE(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTipo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * The procedure receives the old values in parameters 2 to 5 and the new values in 6 to 9, the
	 * reverse of this method's argument order. Only the new values are registered as outputs, so
	 * the procedure can adjust only entidadeNova.
	 */
	protected String executePrU(Ly_tipo_faculdade entidadeNova, Ly_tipo_faculdade entidadeVelha) {
		if(!existeEP("a_APrU_LY_TIPO_FACULDADE")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_FACULDADE(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getTipo());
			stmt.setBigDecimal(6, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(7, entidadeNova.getFaculdade());
			stmt.setString(8, entidadeNova.getCurso());
			stmt.setString(9, entidadeNova.getTipo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Unlike executePrI, the key is read with getLong directly. Under JDBC a SQL NULL is
			// returned as 0, so a null key from the procedure becomes 0L here.
			entidadeNova.setChave(stmt.getLong(6));
			entidadeNova.setFaculdade(stmt.getString(7));
			entidadeNova.setCurso(stmt.getString(8));
			entidadeNova.setTipo(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Passes old and new values in the same nine-parameter layout as executePrU. Only the error
	 * text comes back, and neither entity is modified.
	 */
	protected String executePoU(Ly_tipo_faculdade entidadeNova, Ly_tipo_faculdade entidadeVelha) {
		if(!existeEP("a_APoU_LY_TIPO_FACULDADE")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_FACULDADE(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getTipo());
			stmt.setBigDecimal(6, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(7, entidadeNova.getFaculdade());
			stmt.setString(8, entidadeNova.getCurso());
			stmt.setString(9, entidadeNova.getTipo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Works like executePrI, but on the entity about to be removed. The procedure's outputs
	 * replace all four fields before the removal proceeds.
	 */
	protected String executePrD(Ly_tipo_faculdade entidade) {
		if(!existeEP("a_APrD_LY_TIPO_FACULDADE")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_FACULDADE(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTipo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrU, a SQL NULL key read through getLong becomes 0L, not null.
			entidade.setChave(stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setTipo(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Reads back only the error text from parameter 1, so the removed entity keeps the values it
	 * was sent with.
	 */
	protected String executePoD(Ly_tipo_faculdade entidade) {
		if(!existeEP("a_APoD_LY_TIPO_FACULDADE")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_FACULDADE(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTipo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
