/*
 * Supplies the table-specific parts that the generic ServicoDAO base needs for
 * AY_EXPORTA_RECEBIMENTOS rows: column metadata, message lookup, field validation and calls to
 * optional stored procedures. validarCampos picks which entity to check for the operation, then
 * runs validarNull and validarTamanhoCampos, and each failed check throws LyceumException with
 * text from getErrorMessage. validarPrimaryKey checks the entity's key against the repository.
 * Each execute method first asks existeEP whether its procedure exists and returns null if it does
 * not. Otherwise it binds every field of one or two entities by position on the repository's
 * connection and returns the procedure's error text. Some of these methods also copy output values
 * back onto the entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_recebimentos;

/**
 * Abstract base holding the validation and procedure plumbing for this table. getRepositorio,
 * existeEP and the OperacaoDAO dispatch come from ServicoDAO.
 */
public abstract class ServicoExportaRecebimentosDAOBase extends ServicoDAO<Ay_exporta_recebimentos> {

	/**
	 * Returns the table name as a literal. The procedure names in the execute methods and the
	 * message keys spell it out separately, so a rename has to touch all of them.
	 */
	public String getTabela(){
		return "AY_EXPORTA_RECEBIMENTOS";
	}

	/**
	 * Builds a fresh list on each call, with one map per column holding nomeColuna, tipoColuna and
	 * tamanhoColuna. The fourteen entries are in the same order as procedure slots 2 to 15, so
	 * moving an entry here without changing the bindings puts the two out of step.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Text sizes here match the limits enforced in validarTamanhoCampos (documento 40,
		// tipo_lote 20, banco 3, agencia 15, conta 15, erro_integracao 2000). LOTE's 10 is checked
		// as the length of its decimal text, and VALOR's 16 is checked as BigDecimal precision.
		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO");
		documento.put("tipoColuna", "varchar");
		documento.put("tamanhoColuna", 40);
		listaColunas.add(documento);

		DataMap data_registro = new DataMap();
		data_registro.put("nomeColuna", "DATA_REGISTRO");
		data_registro.put("tipoColuna", "datetime");
		data_registro.put("tamanhoColuna", 23);
		listaColunas.add(data_registro);

		DataMap data_deposito = new DataMap();
		data_deposito.put("nomeColuna", "DATA_DEPOSITO");
		data_deposito.put("tipoColuna", "datetime");
		data_deposito.put("tamanhoColuna", 23);
		listaColunas.add(data_deposito);

		DataMap data_contabil = new DataMap();
		data_contabil.put("nomeColuna", "DATA_CONTABIL");
		data_contabil.put("tipoColuna", "datetime");
		data_contabil.put("tamanhoColuna", 23);
		listaColunas.add(data_contabil);

		DataMap lote = new DataMap();
		lote.put("nomeColuna", "LOTE");
		lote.put("tipoColuna", "numeric");
		lote.put("tamanhoColuna", 10);
		listaColunas.add(lote);

		DataMap tipo_lote = new DataMap();
		tipo_lote.put("nomeColuna", "TIPO_LOTE");
		tipo_lote.put("tipoColuna", "varchar");
		tipo_lote.put("tamanhoColuna", 20);
		listaColunas.add(tipo_lote);

		DataMap banco = new DataMap();
		banco.put("nomeColuna", "BANCO");
		banco.put("tipoColuna", "varchar");
		banco.put("tamanhoColuna", 3);
		listaColunas.add(banco);

		DataMap agencia = new DataMap();
		agencia.put("nomeColuna", "AGENCIA");
		agencia.put("tipoColuna", "varchar");
		agencia.put("tamanhoColuna", 15);
		listaColunas.add(agencia);

		DataMap conta = new DataMap();
		conta.put("nomeColuna", "CONTA");
		conta.put("tipoColuna", "varchar");
		conta.put("tamanhoColuna", 15);
		listaColunas.add(conta);

		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "numeric");
		valor.put("tamanhoColuna", 16);
		listaColunas.add(valor);

		DataMap data_inclusao = new DataMap();
		data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
		data_inclusao.put("tipoColuna", "datetime");
		data_inclusao.put("tamanhoColuna", 23);
		listaColunas.add(data_inclusao);

		DataMap data_integracao = new DataMap();
		data_integracao.put("nomeColuna", "DATA_INTEGRACAO");
		data_integracao.put("tipoColuna", "datetime");
		data_integracao.put("tamanhoColuna", 23);
		listaColunas.add(data_integracao);

		DataMap data_ultimo_erro = new DataMap();
		data_ultimo_erro.put("nomeColuna", "DATA_ULTIMO_ERRO");
		data_ultimo_erro.put("tipoColuna", "datetime");
		data_ultimo_erro.put("tamanhoColuna", 23);
		listaColunas.add(data_ultimo_erro);

		DataMap erro_integracao = new DataMap();
		erro_integracao.put("nomeColuna", "ERRO_INTEGRACAO");
		erro_integracao.put("tipoColuna", "varchar");
		erro_integracao.put("tamanhoColuna", 2000);
		listaColunas.add(erro_integracao);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation and falls back to the built-in Portuguese sentence. A null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave){
		if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.documento.nao.informado")){
			// MensagemLyceum.get appears to hand the key back when it has no entry. A result
			// different from the key therefore counts as a real translation and is returned;
			// otherwise the hard-coded text is used. The lookup runs twice on success.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo documento não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.documento.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo documento não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.data_registro.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo data_registro não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.data_deposito.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo data_deposito não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.data_contabil.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo data_contabil não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.lote.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo lote não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.lote.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo lote não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.tipo_lote.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo tipo_lote não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.tipo_lote.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo tipo_lote não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.banco.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo banco não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.agencia.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo agencia não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.conta.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo conta não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.conta.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo conta não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.valor.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo valor não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.valor.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo valor não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.precisao.campo.valor.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Precisão do campo valor não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.campo.data_inclusao.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo data_inclusao não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.erro_integracao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo erro_integracao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.exportarecebimentos.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "ExportaRecebimentos não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ay_exporta_recebimentos.cadastro.exportarecebimentos.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "ExportaRecebimentos já cadastrado.";
			}
		}
		// Keys that match no branch come back unchanged, so a misspelled key in a throw shows the
		// raw key to the user instead of failing.
		return chave;
	}
	
	/**
	 * Throws on the first required field that is null or empty, checked in the order below, so
	 * only one missing field is reported per call. Banco, agencia, data_integracao,
	 * data_ultimo_erro and erro_integracao are optional and not checked here.
	 */
	protected void validarNull(Ay_exporta_recebimentos entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDocumento())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.documento.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_registro())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.data_registro.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_deposito())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.data_deposito.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_contabil())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.data_contabil.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getLote())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.lote.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_lote())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.tipo_lote.nao.informado"));
		}
		// Conta is required, while banco and agencia, which come just before it in the column
		// list, may be absent.
		if (Validacoes.ehNullOuVazio(entidade.getConta())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.conta.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.valor.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_inclusao())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.campo.data_inclusao.nao.informado"));
		}
	}

	/**
	 * Checks upper bounds only, and each check skips null values. Required fields are left to
	 * validarNull, which validarCampos always runs first. The first oversize field throws.
	 */
	protected void validarTamanhoCampos(Ay_exporta_recebimentos entidade) {
		if ((entidade.getDocumento()!=null) && (entidade.getDocumento().length() > 40)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.documento.nao.permitido"));
		}
		// Lote is measured by its decimal text, so a minus sign counts as a character. For
		// example, 12345678901 has 11 characters and is rejected, 9999999999 has 10 and passes,
		// and -123456789 has 10 and passes.
		if ((entidade.getLote()!=null) && (entidade.getLote().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.lote.nao.permitido"));
		}
		if ((entidade.getTipo_lote()!=null) && (entidade.getTipo_lote().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.tipo_lote.nao.permitido"));
		}
		if ((entidade.getBanco()!=null) && (entidade.getBanco().length() > 3)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		if ((entidade.getAgencia()!=null) && (entidade.getAgencia().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		if ((entidade.getConta()!=null) && (entidade.getConta().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.conta.nao.permitido"));
		}
		 // Valor is measured after rounding to two decimals and dropping trailing zeros, so only
		 // significant digits count. For example, 1234567890123456.7 stays as 1234567890123456.7
		 // with precision 17 and is rejected. 12345678901234.567 rounds to 12345678901234.57 with
		 // precision 16 and passes. 100.00 becomes 1E+2 with precision 1.
		 BigDecimal number = entidade.getValor();		
		if (!Validacoes.ehNullOuVazio(number)) {
		  	// Only this local copy is rounded. The entity's own valor is left as given and is
		  	// bound to the procedures unrounded.
		  	number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

		   if ((number!=null) && (number.precision() > 16)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.valor.nao.permitido"));
		   }
		 }

		// Erro_integracao allows up to 2000 characters, matching its column size. A longer text
		// throws here before any procedure runs.
		if ((entidade.getErro_integracao()!=null) && (entidade.getErro_integracao().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.tamanho.campo.erro_integracao.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity image to check. Insertion checks the new one, removal checks the old
	 * one, and alteration checks the new one first and then the old one, so an alteration also
	 * fails if the stored row itself breaks these rules. Any other operation value skips
	 * validation.
	 */
	@Override
	protected void validarCampos(Ay_exporta_recebimentos entidadeVelha, Ay_exporta_recebimentos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {			
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an alteration both images must pass, and because the new one is checked first,
			// its errors are reported ahead of problems in the old one.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the key against the repository, and the rule depends on the operation. Removal needs
	 * a key that exists. Alteration fails only when a non-null key is missing. Insertion fails
	 * only when a non-null key already exists. Operations other than these three pass unchecked.
	 */
	@Override
	protected void validarPrimaryKey(Ay_exporta_recebimentos entidadeVelha, Ay_exporta_recebimentos entidadeNova, OperacaoDAO operacao) {		
		if (operacao == OperacaoDAO.REMOCAO) { 
			// For removal a null key is rejected outright, because existePK is never reached
			// through the short-circuiting or.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_exporta_recebimentos.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.exportarecebimentos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) { 
			// For alteration a null key skips the existence check and passes, unlike removal.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_exporta_recebimentos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.exportarecebimentos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// For insertion a null key passes, so a row without a preset key is accepted here.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),Ay_exporta_recebimentos.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_recebimentos.cadastro.exportarecebimentos.ja.cadastrado"));
			}
		}

	}
	
	/**
	 * Calls a_APrI_AY_EXPORTA_RECEBIMENTOS with the entity's fields and copies every returned
	 * value back onto the same entity, so the procedure can change the row before the caller
	 * continues with it. Returns the procedure's error text, which may be null.
	 */
	@Override
	protected String executePrI(Ay_exporta_recebimentos entidade){
		// If the procedure is absent the method returns null at once. A procedure that leaves slot
		// 1 empty also yields null, so callers cannot tell the two cases apart.
		if(existeEP("a_APrI_AY_EXPORTA_RECEBIMENTOS") == false)
			return null;
		
		// The connection comes from the repository and is not in the try-with-resources, which
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+ "a_APrI_AY_EXPORTA_RECEBIMENTOS"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Placeholders are positional. Slot 1 is the error text the procedure returns, and
			// slots 2 to 15 follow the column order of getDefinicaoColunas. Adding a column means
			// changing the placeholder count and every index below, in this call and in every
			// other procedure call of this class.
			// Slot 1 is also registered as an output below. The null sent here only fills the
			// slot; the procedure writes its error text into it.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDocumento());
			// Each date is rebuilt as a java.sql.Timestamp from its epoch milliseconds, so the
			// time of day and the milliseconds are kept. A null date is sent as SQL NULL.
			stmt.setTimestamp(3, entidade.getData_registro()!=null?new java.sql.Timestamp(entidade.getData_registro().getTime()):null);
			stmt.setTimestamp(4, entidade.getData_deposito()!=null?new java.sql.Timestamp(entidade.getData_deposito().getTime()):null);
			stmt.setTimestamp(5, entidade.getData_contabil()!=null?new java.sql.Timestamp(entidade.getData_contabil().getTime()):null);
			// Lote is sent as a scale-0 BigDecimal built from its long value, for example 42
			// becomes 42. A null lote is sent as SQL NULL.
			stmt.setBigDecimal(6, entidade.getLote()!=null?new BigDecimal(entidade.getLote().longValue()):null);
			stmt.setString(7, entidade.getTipo_lote());
			stmt.setString(8, entidade.getBanco());
			stmt.setString(9, entidade.getAgencia());
			stmt.setString(10, entidade.getConta());
			// Valor goes to the procedure exactly as stored on the entity, without the rounding
			// applied in validarTamanhoCampos.
			stmt.setBigDecimal(11, entidade.getValor());
			stmt.setTimestamp(12, entidade.getData_inclusao()!=null?new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
			stmt.setTimestamp(13, entidade.getData_integracao()!=null?new java.sql.Timestamp(entidade.getData_integracao().getTime()):null);
			stmt.setTimestamp(14, entidade.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()):null);
			stmt.setString(15, entidade.getErro_integracao());


			// Every slot is registered as an output, making each one an in-out parameter. The
			// registered types must match the setter used for that slot, for example NUMERIC for
			// slots 6 and 11.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			
			// Any failure inside the procedure surfaces as SQLException and is converted in the
			// catch below. In that case the entity is left unchanged, because the copy-back has
			// not run yet.
			stmt.execute();

			// Slot 1 holds the procedure's error message. It is returned to the caller rather than
			// thrown here.
			erro =	stmt.getString(1);

			entidade.setDocumento(stmt.getString(2));
			// Dates come back through getTimestamp, matching the TIMESTAMP registration of the
			// slots, so the entity receives java.sql.Timestamp objects.
			entidade.setData_registro(stmt.getTimestamp(3));
			entidade.setData_deposito(stmt.getTimestamp(4));
			entidade.setData_contabil(stmt.getTimestamp(5));
			// JDBC getLong turns SQL NULL into 0, so a lote that the procedure leaves null comes
			// back as 0 on the entity, not null.
			entidade.setLote(stmt.getLong(6));
			entidade.setTipo_lote(stmt.getString(7));
			entidade.setBanco(stmt.getString(8));
			entidade.setAgencia(stmt.getString(9));
			entidade.setConta(stmt.getString(10));
			entidade.setValor(stmt.getBigDecimal(11));
			entidade.setData_inclusao(stmt.getTimestamp(12));
			entidade.setData_integracao(stmt.getTimestamp(13));
			entidade.setData_ultimo_erro(stmt.getTimestamp(14));
			entidade.setErro_integracao(stmt.getString(15));

			// The entity now holds the procedure's output values even when erro is non-null, so a
			// caller that rejects on erro still sees the changed fields.
			return erro;

		} catch (SQLException e) {
			// Both branches do the same thing: whatever the vendor error code, the exception is
			// rethrown as TechneApplicationException. Only the message text is carried over.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());				
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Binds the same fifteen slots as executePrI, but only slot 1 is registered as an output. The
	 * procedure's changes to the other slots are never read, and the entity is not modified.
	 */
	@Override
	protected String executePoI(Ay_exporta_recebimentos entidade){
		if(existeEP("a_APoI_AY_EXPORTA_RECEBIMENTOS") == false)
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+ "a_APoI_AY_EXPORTA_RECEBIMENTOS"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDocumento());
			stmt.setTimestamp(3, entidade.getData_registro()!=null?new java.sql.Timestamp(entidade.getData_registro().getTime()):null);
			stmt.setTimestamp(4, entidade.getData_deposito()!=null?new java.sql.Timestamp(entidade.getData_deposito().getTime()):null);
			stmt.setTimestamp(5, entidade.getData_contabil()!=null?new java.sql.Timestamp(entidade.getData_contabil().getTime()):null);
			stmt.setBigDecimal(6, entidade.getLote()!=null?new BigDecimal(entidade.getLote().longValue()):null);
			stmt.setString(7, entidade.getTipo_lote());
			stmt.setString(8, entidade.getBanco());
			stmt.setString(9, entidade.getAgencia());
			stmt.setString(10, entidade.getConta());
			stmt.setBigDecimal(11, entidade.getValor());
			stmt.setTimestamp(12, entidade.getData_inclusao()!=null?new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
			stmt.setTimestamp(13, entidade.getData_integracao()!=null?new java.sql.Timestamp(entidade.getData_integracao().getTime()):null);
			stmt.setTimestamp(14, entidade.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()):null);
			stmt.setString(15, entidade.getErro_integracao());


			// Only the error slot is read back. Unlike executePrI, the fields set on slots 2 to 15
			// stay input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro =	stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());				
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Calls a_APrU_AY_EXPORTA_RECEBIMENTOS with both images of the row in 29 slots: slot 1 for the
	 * error text, slots 2 to 15 for the old entity and slots 16 to 29 for the new one. The Java
	 * parameter order is new then old, the reverse of the slot order.
	 */
	@Override
	protected String executePrU(Ay_exporta_recebimentos entidadeNova, Ay_exporta_recebimentos entidadeVelha){
		if(existeEP("a_APrU_AY_EXPORTA_RECEBIMENTOS") == false)
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call "+ "a_APrU_AY_EXPORTA_RECEBIMENTOS"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Old-image slots follow the same column order as in executePrI, offset by zero. Each
			// new-image slot below is its old-image slot plus 14, for example documento at 2 and
			// 16, and valor at 11 and 25.
			stmt.setString(2, entidadeVelha.getDocumento());
			stmt.setTimestamp(3, entidadeVelha.getData_registro()!=null?new java.sql.Timestamp(entidadeVelha.getData_registro().getTime()):null);
			stmt.setTimestamp(4, entidadeVelha.getData_deposito()!=null?new java.sql.Timestamp(entidadeVelha.getData_deposito().getTime()):null);
			stmt.setTimestamp(5, entidadeVelha.getData_contabil()!=null?new java.sql.Timestamp(entidadeVelha.getData_contabil().getTime()):null);
			stmt.setBigDecimal(6, entidadeVelha.getLote()!=null?new BigDecimal(entidadeVelha.getLote().longValue()):null);
			stmt.setString(7, entidadeVelha.getTipo_lote());
			stmt.setString(8, entidadeVelha.getBanco());
			stmt.setString(9, entidadeVelha.getAgencia());
			stmt.setString(10, entidadeVelha.getConta());
			stmt.setBigDecimal(11, entidadeVelha.getValor());
			stmt.setTimestamp(12, entidadeVelha.getData_inclusao()!=null?new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()):null);
			stmt.setTimestamp(13, entidadeVelha.getData_integracao()!=null?new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()):null);
			stmt.setTimestamp(14, entidadeVelha.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidadeVelha.getData_ultimo_erro().getTime()):null);
			stmt.setString(15, entidadeVelha.getErro_integracao());
			// New-image slots start here. Changing the column count shifts every index from this
			// line on, as well as the placeholder count in the call string.
			stmt.setString(16, entidadeNova.getDocumento());
			stmt.setTimestamp(17, entidadeNova.getData_registro()!=null?new java.sql.Timestamp(entidadeNova.getData_registro().getTime()):null);
			stmt.setTimestamp(18, entidadeNova.getData_deposito()!=null?new java.sql.Timestamp(entidadeNova.getData_deposito().getTime()):null);
			stmt.setTimestamp(19, entidadeNova.getData_contabil()!=null?new java.sql.Timestamp(entidadeNova.getData_contabil().getTime()):null);
			stmt.setBigDecimal(20, entidadeNova.getLote()!=null?new BigDecimal(entidadeNova.getLote().longValue()):null);
			stmt.setString(21, entidadeNova.getTipo_lote());
			stmt.setString(22, entidadeNova.getBanco());
			stmt.setString(23, entidadeNova.getAgencia());
			stmt.setString(24, entidadeNova.getConta());
			stmt.setBigDecimal(25, entidadeNova.getValor());
			stmt.setTimestamp(26, entidadeNova.getData_inclusao()!=null?new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()):null);
			stmt.setTimestamp(27, entidadeNova.getData_integracao()!=null?new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()):null);
			stmt.setTimestamp(28, entidadeNova.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidadeNova.getData_ultimo_erro().getTime()):null);
			stmt.setString(29, entidadeNova.getErro_integracao());

			// Only slot 1 and the new-image slots are registered as outputs. The old image is
			// input-only, so the procedure can change only the row about to be written.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);


			stmt.execute();

			erro =	stmt.getString(1);


			// The returned values land on entidadeNova alone. As in executePrI, a null lote in
			// slot 20 comes back as 0.
			entidadeNova.setDocumento(stmt.getString(16));
			entidadeNova.setData_registro(stmt.getTimestamp(17));
			entidadeNova.setData_deposito(stmt.getTimestamp(18));
			entidadeNova.setData_contabil(stmt.getTimestamp(19));
			entidadeNova.setLote(stmt.getLong(20));
			entidadeNova.setTipo_lote(stmt.getString(21));
			entidadeNova.setBanco(stmt.getString(22));
			entidadeNova.setAgencia(stmt.getString(23));
			entidadeNova.setConta(stmt.getString(24));
			entidadeNova.setValor(stmt.getBigDecimal(25));
			entidadeNova.setData_inclusao(stmt.getTimestamp(26));
			entidadeNova.setData_integracao(stmt.getTimestamp(27));
			entidadeNova.setData_ultimo_erro(stmt.getTimestamp(28));
			entidadeNova.setErro_integracao(stmt.getString(29));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());				
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Binds the same 29 slots as executePrU, old image first, but reads back only the error text.
	 * Neither entity is modified.
	 */
	@Override
	protected String executePoU(Ay_exporta_recebimentos entidadeNova, Ay_exporta_recebimentos entidadeVelha){
		if(existeEP("a_APoU_AY_EXPORTA_RECEBIMENTOS") == false)
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call "+ "a_APoU_AY_EXPORTA_RECEBIMENTOS"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDocumento());
			stmt.setTimestamp(3, entidadeVelha.getData_registro()!=null?new java.sql.Timestamp(entidadeVelha.getData_registro().getTime()):null);
			stmt.setTimestamp(4, entidadeVelha.getData_deposito()!=null?new java.sql.Timestamp(entidadeVelha.getData_deposito().getTime()):null);
			stmt.setTimestamp(5, entidadeVelha.getData_contabil()!=null?new java.sql.Timestamp(entidadeVelha.getData_contabil().getTime()):null);
			stmt.setBigDecimal(6, entidadeVelha.getLote()!=null?new BigDecimal(entidadeVelha.getLote().longValue()):null);
			stmt.setString(7, entidadeVelha.getTipo_lote());
			stmt.setString(8, entidadeVelha.getBanco());
			stmt.setString(9, entidadeVelha.getAgencia());
			stmt.setString(10, entidadeVelha.getConta());
			stmt.setBigDecimal(11, entidadeVelha.getValor());
			stmt.setTimestamp(12, entidadeVelha.getData_inclusao()!=null?new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()):null);
			stmt.setTimestamp(13, entidadeVelha.getData_integracao()!=null?new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()):null);
			stmt.setTimestamp(14, entidadeVelha.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidadeVelha.getData_ultimo_erro().getTime()):null);
			stmt.setString(15, entidadeVelha.getErro_integracao());
			stmt.setString(16, entidadeNova.getDocumento());
			stmt.setTimestamp(17, entidadeNova.getData_registro()!=null?new java.sql.Timestamp(entidadeNova.getData_registro().getTime()):null);
			stmt.setTimestamp(18, entidadeNova.getData_deposito()!=null?new java.sql.Timestamp(entidadeNova.getData_deposito().getTime()):null);
			stmt.setTimestamp(19, entidadeNova.getData_contabil()!=null?new java.sql.Timestamp(entidadeNova.getData_contabil().getTime()):null);
			stmt.setBigDecimal(20, entidadeNova.getLote()!=null?new BigDecimal(entidadeNova.getLote().longValue()):null);
			stmt.setString(21, entidadeNova.getTipo_lote());
			stmt.setString(22, entidadeNova.getBanco());
			stmt.setString(23, entidadeNova.getAgencia());
			stmt.setString(24, entidadeNova.getConta());
			stmt.setBigDecimal(25, entidadeNova.getValor());
			stmt.setTimestamp(26, entidadeNova.getData_inclusao()!=null?new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()):null);
			stmt.setTimestamp(27, entidadeNova.getData_integracao()!=null?new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()):null);
			stmt.setTimestamp(28, entidadeNova.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidadeNova.getData_ultimo_erro().getTime()):null);
			stmt.setString(29, entidadeNova.getErro_integracao());

			// Only slot 1 is an output here. Values the procedure writes to slots 2 to 29 are
			// ignored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			erro =	stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());				
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Same binding and copy-back as executePrI, but for a_APrD_AY_EXPORTA_RECEBIMENTOS: the entity
	 * passed in, the old image during removal, receives every value the procedure returns.
	 */
	@Override
	protected String executePrD(Ay_exporta_recebimentos entidade){
		if(existeEP("a_APrD_AY_EXPORTA_RECEBIMENTOS") == false)
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+ "a_APrD_AY_EXPORTA_RECEBIMENTOS"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getDocumento());
			stmt.setTimestamp(3, entidade.getData_registro()!=null?new java.sql.Timestamp(entidade.getData_registro().getTime()):null);
			stmt.setTimestamp(4, entidade.getData_deposito()!=null?new java.sql.Timestamp(entidade.getData_deposito().getTime()):null);
			stmt.setTimestamp(5, entidade.getData_contabil()!=null?new java.sql.Timestamp(entidade.getData_contabil().getTime()):null);
			stmt.setBigDecimal(6, entidade.getLote()!=null?new BigDecimal(entidade.getLote().longValue()):null);
			stmt.setString(7, entidade.getTipo_lote());
			stmt.setString(8, entidade.getBanco());
			stmt.setString(9, entidade.getAgencia());
			stmt.setString(10, entidade.getConta());
			stmt.setBigDecimal(11, entidade.getValor());
			stmt.setTimestamp(12, entidade.getData_inclusao()!=null?new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
			stmt.setTimestamp(13, entidade.getData_integracao()!=null?new java.sql.Timestamp(entidade.getData_integracao().getTime()):null);
			stmt.setTimestamp(14, entidade.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()):null);
			stmt.setString(15, entidade.getErro_integracao());

			// All fifteen slots are in-out, with the same types as in executePrI, so the procedure
			// can rewrite the entity before it is removed.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			
			stmt.execute();

			erro =	stmt.getString(1);

			// As in executePrI, the fields are overwritten even when erro is non-null, and a null
			// lote in slot 6 comes back as 0.
			entidade.setDocumento(stmt.getString(2));
			entidade.setData_registro(stmt.getTimestamp(3));
			entidade.setData_deposito(stmt.getTimestamp(4));
			entidade.setData_contabil(stmt.getTimestamp(5));
			entidade.setLote(stmt.getLong(6));
			entidade.setTipo_lote(stmt.getString(7));
			entidade.setBanco(stmt.getString(8));
			entidade.setAgencia(stmt.getString(9));
			entidade.setConta(stmt.getString(10));
			entidade.setValor(stmt.getBigDecimal(11));
			entidade.setData_inclusao(stmt.getTimestamp(12));
			entidade.setData_integracao(stmt.getTimestamp(13));
			entidade.setData_ultimo_erro(stmt.getTimestamp(14));
			entidade.setErro_integracao(stmt.getString(15));
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());				
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Binds the entity's fields to a_APoD_AY_EXPORTA_RECEBIMENTOS and returns only the error text,
	 * leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(Ay_exporta_recebimentos entidade){
		if(existeEP("a_APoD_AY_EXPORTA_RECEBIMENTOS") == false)
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+ "a_APoD_AY_EXPORTA_RECEBIMENTOS"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getDocumento());
			stmt.setTimestamp(3, entidade.getData_registro()!=null?new java.sql.Timestamp(entidade.getData_registro().getTime()):null);
			stmt.setTimestamp(4, entidade.getData_deposito()!=null?new java.sql.Timestamp(entidade.getData_deposito().getTime()):null);
			stmt.setTimestamp(5, entidade.getData_contabil()!=null?new java.sql.Timestamp(entidade.getData_contabil().getTime()):null);
			stmt.setBigDecimal(6, entidade.getLote()!=null?new BigDecimal(entidade.getLote().longValue()):null);
			stmt.setString(7, entidade.getTipo_lote());
			stmt.setString(8, entidade.getBanco());
			stmt.setString(9, entidade.getAgencia());
			stmt.setString(10, entidade.getConta());
			stmt.setBigDecimal(11, entidade.getValor());
			stmt.setTimestamp(12, entidade.getData_inclusao()!=null?new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
			stmt.setTimestamp(13, entidade.getData_integracao()!=null?new java.sql.Timestamp(entidade.getData_integracao().getTime()):null);
			stmt.setTimestamp(14, entidade.getData_ultimo_erro()!=null?new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()):null);
			stmt.setString(15, entidade.getErro_integracao());

			// Only the error slot is registered and read, matching executePoI and executePoU.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			erro =	stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());				
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
}
