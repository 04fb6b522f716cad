/*
 * Defines the database base layer for LY_AUX_LANC_DEB_BOLETO rows: column metadata, error text
 * lookup, field and key validation, and calls to optional stored procedures for insert, update and
 * delete. The validation methods throw LyceumException with text from getErrorMessage. Each
 * execute method first asks existeEP whether its procedure exists and returns null without
 * touching the database when it does not. Otherwise it calls the procedure with the entity's nine
 * fields and returns the error string the procedure writes into parameter 1. The Pr variants also
 * copy the procedure's output values back into the entity; the Po variants read only that error
 * string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aux_lanc_deb_boleto;

/**
 * Abstract ServicoDAO specialisation for Ly_aux_lanc_deb_boleto that fills the overridden
 * validation and procedure hooks with this table's nine columns; it holds no fields, so all state
 * lives in the entities passed in and in the repository from getRepositorio.
 */
public abstract class ServicoAuxLancDebBoletoDAOBase extends ServicoDAO<Ly_aux_lanc_deb_boleto> {
 
	/**
	 * The procedure names used below are this table name behind a prefix, for example
	 * a_APrI_LY_AUX_LANC_DEB_BOLETO.
	 */
	public String getTabela() {
		return "LY_AUX_LANC_DEB_BOLETO";
	}

	/**
	 * Builds a new list on every call, so callers may change it freely; each entry is a DataMap
	 * with the keys nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			// Each column sits in its own block with its own DataMap, so no map is shared between
			// entries. The list order, sessao_id through grupo_encargo, is the same order as
			// parameters 2 to 10 of every procedure call below.
			DataMap sessao_id = new DataMap();
			sessao_id.put("nomeColuna", "SESSAO_ID");
			sessao_id.put("tipoColuna", "varchar");
			// The sizes here (40, 20, 20, 4, 2, 3, 20, 20) are the same limits that
			// validarTamanhoCampos enforces for the matching fields.
			sessao_id.put("tamanhoColuna", 40);
			listaColunas.add(sessao_id);
		}
		{
			DataMap resp = new DataMap();
			resp.put("nomeColuna", "RESP");
			resp.put("tipoColuna", "T_CODIGO");
			resp.put("tamanhoColuna", 20);
			listaColunas.add(resp);
		}
		{
			DataMap aluno = new DataMap();
			aluno.put("nomeColuna", "ALUNO");
			aluno.put("tipoColuna", "T_CODIGO");
			aluno.put("tamanhoColuna", 20);
			listaColunas.add(aluno);
		}
		{
			DataMap ano = new DataMap();
			ano.put("nomeColuna", "ANO");
			ano.put("tipoColuna", "T_ANO");
			ano.put("tamanhoColuna", 4);
			listaColunas.add(ano);
		}
		{
			DataMap periodo = new DataMap();
			periodo.put("nomeColuna", "PERIODO");
			periodo.put("tipoColuna", "T_SEMESTRE2");
			periodo.put("tamanhoColuna", 2);
			listaColunas.add(periodo);
		}
		{
			DataMap parcela = new DataMap();
			parcela.put("nomeColuna", "PARCELA");
			parcela.put("tipoColuna", "T_NUMERO_PEQUENO");
			parcela.put("tamanhoColuna", 3);
			listaColunas.add(parcela);
		}
		{
			// validarTamanhoCampos has no check for the date column, so its size of 23 is reported
			// only through this list.
			DataMap dt_venc = new DataMap();
			dt_venc.put("nomeColuna", "DT_VENC");
			dt_venc.put("tipoColuna", "T_DATA");
			dt_venc.put("tamanhoColuna", 23);
			listaColunas.add(dt_venc);
		}
		{
			// Both group columns are optional: validarNull does not require them, and only their
			// length is checked.
			DataMap grupo_desconto = new DataMap();
			grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
			grupo_desconto.put("tipoColuna", "T_CODIGO");
			grupo_desconto.put("tamanhoColuna", 20);
			listaColunas.add(grupo_desconto);
		}
		{
			DataMap grupo_encargo = new DataMap();
			grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
			grupo_encargo.put("tipoColuna", "T_CODIGO");
			grupo_encargo.put("tamanhoColuna", 20);
			listaColunas.add(grupo_encargo);
		}
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. Only the listed keys have built-in text. Keys exist for
	 * a missing value and for a value that is too long, plus the not-registered and
	 * already-registered key errors. The two group fields have only length keys, and dt_venc has
	 * only a missing-value key, matching the checks that raise them.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.sessao_id.nao.informado")){
			// A lookup that returns the key itself counts as "no translation", so the fixed
			// Portuguese text is the fallback; any other result from MensagemLyceum is returned as
			// it is. Every block below follows this same pattern.
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo sessao_id não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.sessao_id.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo sessao_id não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.resp.nao.informado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo resp não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.resp.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo resp não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.aluno.nao.informado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo aluno não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.aluno.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo aluno não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.ano.nao.informado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo ano não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.ano.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo ano não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.periodo.nao.informado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo periodo não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.periodo.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo periodo não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.parcela.nao.informado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo parcela não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.parcela.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo parcela não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.dt_venc.nao.informado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Campo dt_venc não informado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.grupo_desconto.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo grupo_desconto não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.grupo_encargo.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "Tamanho do campo grupo_encargo não permitido.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.auxlancdebboleto.nao.cadastrado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "AuxLancDebBoleto não cadastrado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		if(chave.equals("lyceum.ly_aux_lanc_deb_boleto.cadastro.auxlancdebboleto.ja.cadastrado")){
			if (chave.equals(MensagemLyceum.get(chave))) {
			return "AuxLancDebBoleto já cadastrado.";
			}else {
				return MensagemLyceum.get(chave);
			}
		}
		// An unknown key is returned unchanged, so a caller always gets a non-null string when
		// chave is non-null.
		return chave;
	}

	/**
	 * Checks the seven required fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio reports as null or empty. Only one error is reported per call, even
	 * if several fields are missing.
	 */
	protected void validarNull(Ly_aux_lanc_deb_boleto entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getSessao_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.sessao_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.resp.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.periodo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getParcela())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.parcela.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_venc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.campo.dt_venc.nao.informado"));
		}
	}
	
	/**
	 * Null values pass, because a missing value is validarNull's concern. Text fields are measured
	 * by character count, so a 41-character sessao_id fails and one of exactly 40 passes.
	 */
	protected void validarTamanhoCampos(Ly_aux_lanc_deb_boleto entidade) {
		if (entidade.getSessao_id() != null && entidade.getSessao_id().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.sessao_id.nao.permitido"));
		}
		if (entidade.getResp() != null && entidade.getResp().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.resp.nao.permitido"));
		}
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// Numeric fields are measured by the length of their decimal string: ano 2024 gives "2024"
		// (4, passes) and 12345 gives 5 characters (fails). A minus sign counts, so periodo -1
		// gives "-1", which is 2 characters and passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// For example, parcela 999 passes with 3 characters, and 1000 fails with 4.
		if (entidade.getParcela() != null && entidade.getParcela().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.parcela.nao.permitido"));
		}
		if (entidade.getGrupo_desconto() != null && entidade.getGrupo_desconto().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
		}
		if (entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_aux_lanc_deb_boleto entidadeVelha,
			Ly_aux_lanc_deb_boleto entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Any other operation
		// value runs no field checks at all.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// Alteration validates the new entity first, so if both entities are invalid, the new
			// entity's error is the one reported.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_aux_lanc_deb_boleto entidadeVelha, Ly_aux_lanc_deb_boleto entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that the repository finds; a null key is rejected with the
		// same "not registered" message as a missing row.
		if(operacao == OperacaoDAO.REMOCAO){
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_aux_lanc_deb_boleto.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.auxlancdebboleto.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On alteration, a null key on the new entity skips the lookup entirely; a non-null
			// key must already exist in the repository.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_lanc_deb_boleto.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.auxlancdebboleto.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			// On insertion, a null key also skips the lookup. Only a non-null key that already
			// exists is rejected, with the "already registered" message.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_lanc_deb_boleto.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_lanc_deb_boleto.cadastro.auxlancdebboleto.ja.cadastrado"));
			}
		}
	}
	
		@Override
	protected String executePrI(Ly_aux_lanc_deb_boleto entidade) {
		// Returning null here, instead of an error string, lets the caller tell "no procedure
		// present" apart from "procedure ran".
		if (!existeEP("a_APrI_LY_AUX_LANC_DEB_BOLETO")) {
			return null;
		}
			
		// Only the statement is closed by the try-with-resources below; the connection from
		// getRepositorio is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_AUX_LANC_DEB_BOLETO(?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 carries no input. It is the procedure's error text output, registered
			// below and returned as this method's result.
			stmt.setString(1, null);
	
			stmt.setString(2, entidade.getSessao_id());
	
			stmt.setString(3, entidade.getResp());
	
			stmt.setString(4, entidade.getAluno());
	
			// Numbers are sent as BigDecimal built from shortValue or byteValue, for example ano
			// 2024 becomes BigDecimal 2024. A null field is sent as SQL null.
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno().shortValue()) : null);
	
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(
				entidade.getPeriodo().byteValue()) : null);
	
			stmt.setBigDecimal(7, entidade.getParcela() != null ? new BigDecimal(
				entidade.getParcela().shortValue()) : null);
	
			// The date is sent with setTimestamp from the millisecond value of dt_venc. On return,
			// position 8 is registered as TIMESTAMP and read with getTimestamp.
			stmt.setTimestamp(8, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
				.getDt_venc().getTime()) : null);
	
			stmt.setString(9, entidade.getGrupo_desconto());
	
			stmt.setString(10, entidade.getGrupo_encargo());
	
			// Every position from 1 to 10 is registered as an output as well, so the procedure can
			// rewrite any field; the JDBC types match how each value was sent (VARCHAR, NUMERIC,
			// TIMESTAMP).
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
	
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
	
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
	
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.execute();

			// Whatever the procedure left in position 1, including null, becomes the return value
			// once the entity has been updated.
			erro = stmt.getString(1);

			// All nine fields are overwritten with the procedure's outputs, so any value the
			// procedure changes is carried back in the caller's entity.
			entidade.setSessao_id(stmt.getString(2));

			entidade.setResp(stmt.getString(3));

			entidade.setAluno(stmt.getString(4));

			// Numeric outputs come back as short or byte (short for ano and parcela, byte for
			// periodo), mirroring the conversions used when sending them.
			entidade.setAno(stmt.getShort(5));

			entidade.setPeriodo(stmt.getByte(6));

			entidade.setParcela(stmt.getShort(7));

			entidade.setDt_venc(stmt.getTimestamp(8));

			entidade.setGrupo_desconto(stmt.getString(9));

			entidade.setGrupo_encargo(stmt.getString(10));
			return erro;

		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying the driver's
			// message, whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Same call shape as executePrI, but only the error text is read back; the entity is never
	 * modified.
	 */
	@Override
	protected String executePoI(Ly_aux_lanc_deb_boleto entidade) {
		if (!existeEP("a_APoI_LY_AUX_LANC_DEB_BOLETO")) {
			return null;
		}
			
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_AUX_LANC_DEB_BOLETO(?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
	
			stmt.setString(2, entidade.getSessao_id());
	
			stmt.setString(3, entidade.getResp());
	
			stmt.setString(4, entidade.getAluno());
	
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno().shortValue()) : null);
	
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(
				entidade.getPeriodo().byteValue()) : null);
	
			stmt.setBigDecimal(7, entidade.getParcela() != null ? new BigDecimal(
				entidade.getParcela().shortValue()) : null);
	
			stmt.setTimestamp(8, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
				.getDt_venc().getTime()) : null);
	
			stmt.setString(9, entidade.getGrupo_desconto());
	
			stmt.setString(10, entidade.getGrupo_encargo());
	
			// Only position 1 is an output here; positions 2 to 10 are plain inputs.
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
	 * Update procedure with 19 positions: 1 is the error output, 2 to 10 hold the old entity's
	 * fields and 11 to 19 the new entity's fields, each block in column order. Note that the new
	 * entity is the first argument, but its values go into the second block.
	 */
	@Override
	protected String executePrU(Ly_aux_lanc_deb_boleto entidadeNova,
			Ly_aux_lanc_deb_boleto entidadeVelha) {
		if (!existeEP("a_APrU_LY_AUX_LANC_DEB_BOLETO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_AUX_LANC_DEB_BOLETO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
			stmt.setString(1, null);
		
			// The old values are plain inputs and are never registered as outputs, so
			// entidadeVelha is left untouched.
			stmt.setString(2, entidadeVelha.getSessao_id());
					
			stmt.setString(3, entidadeVelha.getResp());
					
			stmt.setString(4, entidadeVelha.getAluno());
					
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(
					entidadeVelha.getAno().shortValue()) : null);
			
			stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ? new BigDecimal(
					entidadeVelha.getPeriodo().byteValue()) : null);
			
			stmt.setBigDecimal(7, entidadeVelha.getParcela() != null ? new BigDecimal(
					entidadeVelha.getParcela().shortValue()) : null);
			
			stmt.setTimestamp(8, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(entidadeVelha
					.getDt_venc().getTime()) : null);
			
			stmt.setString(9, entidadeVelha.getGrupo_desconto());
					
			stmt.setString(10, entidadeVelha.getGrupo_encargo());
								
			// The new values start at 11, nine positions after the old ones: sessao_id at 2 maps
			// to 11, and so on up to grupo_encargo at 10 mapping to 19.
			stmt.setString(11, entidadeNova.getSessao_id());
					
			stmt.setString(12, entidadeNova.getResp());
					
			stmt.setString(13, entidadeNova.getAluno());
					
			stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(
					entidadeNova.getAno().shortValue()) : null);
			
			stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal(
					entidadeNova.getPeriodo().byteValue()) : null);
			
			stmt.setBigDecimal(16, entidadeNova.getParcela() != null ? new BigDecimal(
					entidadeNova.getParcela().shortValue()) : null);
			
			stmt.setTimestamp(17, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(entidadeNova
					.getDt_venc().getTime()) : null);
			
			stmt.setString(18, entidadeNova.getGrupo_desconto());
					
			stmt.setString(19, entidadeNova.getGrupo_encargo());
								
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		
			
			// Only the new-value block is registered for output, so the procedure can adjust the
			// values about to be written but not the old ones.
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.execute();
	
			erro = stmt.getString(1);
	
			// Copies positions 11 to 19 back into entidadeNova in the same order in which they
			// were sent.
			entidadeNova.setSessao_id(stmt.getString(11));
			entidadeNova.setResp(stmt.getString(12));
			entidadeNova.setAluno(stmt.getString(13));
			entidadeNova.setAno(stmt.getShort(14));
			entidadeNova.setPeriodo(stmt.getByte(15));
			entidadeNova.setParcela(stmt.getShort(16));
			entidadeNova.setDt_venc(stmt.getTimestamp(17));
			entidadeNova.setGrupo_desconto(stmt.getString(18));
			entidadeNova.setGrupo_encargo(stmt.getString(19));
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
	 * Same 19-position layout as executePrU, but only the error text in position 1 is read;
	 * neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_aux_lanc_deb_boleto entidadeNova,
			Ly_aux_lanc_deb_boleto entidadeVelha) {
		if (!existeEP("a_APoU_LY_AUX_LANC_DEB_BOLETO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_AUX_LANC_DEB_BOLETO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
			stmt.setString(1, null);
		
			stmt.setString(2, entidadeVelha.getSessao_id());
					
			stmt.setString(3, entidadeVelha.getResp());
					
			stmt.setString(4, entidadeVelha.getAluno());
					
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(
					entidadeVelha.getAno().shortValue()) : null);
			
			stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ? new BigDecimal(
					entidadeVelha.getPeriodo().byteValue()) : null);
			
			stmt.setBigDecimal(7, entidadeVelha.getParcela() != null ? new BigDecimal(
					entidadeVelha.getParcela().shortValue()) : null);
			
			stmt.setTimestamp(8, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(entidadeVelha
					.getDt_venc().getTime()) : null);
			
			stmt.setString(9, entidadeVelha.getGrupo_desconto());
					
			stmt.setString(10, entidadeVelha.getGrupo_encargo());
								
			stmt.setString(11, entidadeNova.getSessao_id());
					
			stmt.setString(12, entidadeNova.getResp());
					
			stmt.setString(13, entidadeNova.getAluno());
					
			stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(
					entidadeNova.getAno().shortValue()) : null);
			
			stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal(
					entidadeNova.getPeriodo().byteValue()) : null);
			
			stmt.setBigDecimal(16, entidadeNova.getParcela() != null ? new BigDecimal(
					entidadeNova.getParcela().shortValue()) : null);
			
			stmt.setTimestamp(17, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(entidadeNova
					.getDt_venc().getTime()) : null);
			
			stmt.setString(18, entidadeNova.getGrupo_desconto());
					
			stmt.setString(19, entidadeNova.getGrupo_encargo());
								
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
	 * Delete variant with the same 10-position layout as executePrI: the entity's fields go in as
	 * inputs, and all ten positions are registered as outputs.
	 */
	@Override
	protected String executePrD(Ly_aux_lanc_deb_boleto entidade) {
		if (!existeEP("a_APrD_LY_AUX_LANC_DEB_BOLETO")) {
			return null;
		}
			
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_AUX_LANC_DEB_BOLETO(?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
	
			stmt.setString(2, entidade.getSessao_id());
	
			stmt.setString(3, entidade.getResp());
	
			stmt.setString(4, entidade.getAluno());
	
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno().shortValue()) : null);
	
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(
				entidade.getPeriodo().byteValue()) : null);
	
			stmt.setBigDecimal(7, entidade.getParcela() != null ? new BigDecimal(
				entidade.getParcela().shortValue()) : null);
	
			stmt.setTimestamp(8, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
				.getDt_venc().getTime()) : null);
	
			stmt.setString(9, entidade.getGrupo_desconto());
	
			stmt.setString(10, entidade.getGrupo_encargo());
	
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
	
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
	
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
	
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
	
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			// As on insert, the entity's fields are replaced with the procedure's outputs, so the
			// caller sees any values the procedure rewrote.
			entidade.setSessao_id(stmt.getString(2));

			entidade.setResp(stmt.getString(3));

			entidade.setAluno(stmt.getString(4));

			entidade.setAno(stmt.getShort(5));

			entidade.setPeriodo(stmt.getByte(6));

			entidade.setParcela(stmt.getShort(7));

			entidade.setDt_venc(stmt.getTimestamp(8));

			entidade.setGrupo_desconto(stmt.getString(9));

			entidade.setGrupo_encargo(stmt.getString(10));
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
	 * Delete counterpart of executePoI: it sends the same ten positions but returns only the error
	 * text and leaves the entity as it was.
	 */
	@Override
	protected String executePoD(Ly_aux_lanc_deb_boleto entidade) {
		if (!existeEP("a_APoD_LY_AUX_LANC_DEB_BOLETO")) {
			return null;
		}
			
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_AUX_LANC_DEB_BOLETO(?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
	
			stmt.setString(2, entidade.getSessao_id());
	
			stmt.setString(3, entidade.getResp());
	
			stmt.setString(4, entidade.getAluno());
	
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno().shortValue()) : null);
	
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(
				entidade.getPeriodo().byteValue()) : null);
	
			stmt.setBigDecimal(7, entidade.getParcela() != null ? new BigDecimal(
				entidade.getParcela().shortValue()) : null);
	
			stmt.setTimestamp(8, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
				.getDt_venc().getTime()) : null);
	
			stmt.setString(9, entidade.getGrupo_desconto());
	
			stmt.setString(10, entidade.getGrupo_encargo());
	
			// Position 1 is the only output, read back after the call as the error text.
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
