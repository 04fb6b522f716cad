/*
 * Maps the LY_ACORDO_PLANO_PADRAO table for the generic ServicoDAO: it describes its six columns,
 * turns message keys into texts, validates rows and calls database procedures around each write.
 * Validation runs through three overrides. validarCampos checks that fields are filled and fit
 * their sizes, validarPrimaryKey checks whether the key is already stored, and validarForeignKey
 * checks that planopag and opcao_acordo exist in their parent tables. Every failure throws
 * LyceumException with a text from getErrorMessage. The six execute hooks each call a procedure
 * named after the operation only when existeEP finds it. The "Pr" hooks for insert, update and
 * delete copy the procedure's output values back into the entity; the "Po" hooks read only the
 * error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;

/**
* Classe base dos servicos de ly_acordo_plano_padrao.
*/
public abstract class ServicoAcordoPlanoPadraoDAOBase extends ServicoDAO<Ly_acordo_plano_padrao> {
	
	public String getTabela(){
		return "LY_ACORDO_PLANO_PADRAO";
	}
	
	public List<DataMap> getDefinicaoColunas(){
		// Builds a new list on every call, with one map per column in table order; the
		// tamanhoColuna values match the limits enforced in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		
	   DataMap opcao_acordo = new DataMap();
	   opcao_acordo.put("nomeColuna", "OPCAO_ACORDO"); 
   	   opcao_acordo.put("tipoColuna", "T_NUMERO"); 
   	   opcao_acordo.put("tamanhoColuna", 10); 
   	   
   	 listaColunas.add(opcao_acordo);

	   DataMap planopag = new DataMap();
	   planopag.put("nomeColuna", "PLANOPAG"); 
   	   planopag.put("tipoColuna", "T_CODIGO"); 
   	   planopag.put("tamanhoColuna", 20); 
   	   
   	   
	 listaColunas.add(planopag);

	   DataMap vr_divida_minimo = new DataMap();
	   vr_divida_minimo.put("nomeColuna", "VR_DIVIDA_MINIMO"); 
   	   vr_divida_minimo.put("tipoColuna", "T_DECIMAL_MEDIO"); 
   	   vr_divida_minimo.put("tamanhoColuna", 10); 
   	   
   	   
	 listaColunas.add(vr_divida_minimo);

	   DataMap vr_divida_maximo = new DataMap();
	   vr_divida_maximo.put("nomeColuna", "VR_DIVIDA_MAXIMO"); 
   	   vr_divida_maximo.put("tipoColuna", "T_DECIMAL_MEDIO"); 
   	   vr_divida_maximo.put("tamanhoColuna", 10); 
   	   
   	   
	 listaColunas.add(vr_divida_maximo);

	   DataMap aplica_encargos = new DataMap();
	   aplica_encargos.put("nomeColuna", "APLICA_ENCARGOS"); 
   	   aplica_encargos.put("tipoColuna", "T_SIMNAO"); 
   	   aplica_encargos.put("tamanhoColuna", 1); 
   	   
   	   
	 listaColunas.add(aplica_encargos);

	   DataMap permite_cartao = new DataMap();
	   permite_cartao.put("nomeColuna", "PERMITE_CARTAO"); 
   	   permite_cartao.put("tipoColuna", "T_SIMNAO"); 
   	   permite_cartao.put("tamanhoColuna", 1); 
   	   
   	   
	 listaColunas.add(permite_cartao);

	   
	   return listaColunas;
	}
	
	/**
	 * Each known key is first looked up in MensagemLyceum; when the lookup returns the key itself,
	 * meaning no text is registered, the built-in Portuguese text is used instead. Any key not
	 * listed here comes back unchanged, so a misspelled or dynamically built key shows up as the
	 * raw key. A null chave throws at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.campo.opcao_acordo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo opcao_acordo n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.opcao_acordo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo opcao_acordo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.campo.planopag.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo planopag n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.planopag.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo planopag n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.vr_divida_minimo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo vr_divida_minimo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.precisao.campo.vr_divida_minimo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precis\u00e3o do campo vr_divida_minimo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.vr_divida_maximo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo vr_divida_maximo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.precisao.campo.vr_divida_maximo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precis\u00e3o do campo vr_divida_maximo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.aplica_encargos.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aplica_encargos n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.permite_cartao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo permite_cartao n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.acordoplanopadrao.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AcordoPlanoPadrao n\u00e3o cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.acordoplanopadrao.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AcordoPlanoPadrao j\u00e1 cadastrado.";
			}
		}
		// These four insertion and alteration keys are matched by the strings that the two
		// foreign-key validators assemble from operacao; both sides must stay spelled the same.
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.acordoplanopadrao")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Planopagtopadrao associado a AcordoPlanoPadrao.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.acordoplanopadrao")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Planopagtopadrao associado a AcordoPlanoPadrao.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.insercao.nao.permitida.nao.existe.opcoesacordo.associado.a.acordoplanopadrao")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesAcordo associado a AcordoPlanoPadrao.";
			}
		}
		if (chave.equals("lyceum.ly_acordo_plano_padrao.cadastro.alteracao.nao.permitida.nao.existe.opcoesacordo.associado.a.acordoplanopadrao")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesAcordo associado a AcordoPlanoPadrao.";
			}
		}
		return chave;
	}
	
	/**
	* M&eacute;todo que valida se existe campos nulos.
	* @param entidade - Entidade a ser validada
	* @param validaIdentity - Indica se o campo identity deve ser validado
	*/
	protected void validarNull(Ly_acordo_plano_padrao entidade, boolean validaIdentity){
		// Only the two key columns are mandatory. The amounts and the two flag columns may be null
		// and pass this check.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_acordo())) {			
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.campo.opcao_acordo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPlanopag())) {			
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.campo.planopag.nao.informado"));
		}
	}
	
	/**
	* M&eacute;todo que valida o tamanho dos campos.
	* Se o tamanho for maior que o permitido, lanca uma excessao.
	*/
	protected void validarTamanhoCampos(
		Ly_acordo_plano_padrao entidade){

		// The number is measured by its decimal text, so a minus sign counts as a character:
		// 9999999999 (10 chars) passes, while -9999999999 (11 chars) fails.
		if (entidade.getOpcao_acordo() != null && entidade.getOpcao_acordo().toString().length() > 10) {			
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.opcao_acordo.nao.permitido"));
		}
		if (entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20) {			
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.planopag.nao.permitido"));
		}
		// Amounts are rounded to two decimals, half up, and trailing zeros are removed before
		// precision counts the digits. For example, 12345678.905 becomes 12345678.91, which has 10
		// digits and passes, while 123456789.12 has 11 digits and throws.
		BigDecimal number = entidade.getVr_divida_minimo();
		if(!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
		
			if(number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.vr_divida_minimo.nao.permitido"));
			}
		}
		// Same rule as the minimum amount, reusing the local variable for the maximum amount.
		number = entidade.getVr_divida_maximo();
		if(!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
		
			if(number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.vr_divida_maximo.nao.permitido"));
			}
		}
		// The single-character flags are only checked for length; an empty string passes.
		if (entidade.getAplica_encargos() != null && entidade.getAplica_encargos().length() > 1) {			
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.aplica_encargos.nao.permitido"));
		}
		if (entidade.getPermite_cartao() != null && entidade.getPermite_cartao().length() > 1) {			
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.tamanho.campo.permite_cartao.nao.permitido"));
		}
	
	}
	
	@Override
	protected void validarCampos(
			Ly_acordo_plano_padrao entidadeVelha, 
			Ly_acordo_plano_padrao entidadeNova, 
			OperacaoDAO operacao){

		// On insertion only the new row exists. On removal only the old row matters. On alteration
		// both rows are checked, the new one first, so an error in the new row is the one
		// reported.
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
	protected void validarPrimaryKey(
			Ly_acordo_plano_padrao entidadeVelha, 
			Ly_acordo_plano_padrao entidadeNova,
			OperacaoDAO operacao){

		// Removal needs a stored key: a missing key object is treated the same as a key absent
		// from the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			if(entidadeVelha.getPK() == null 
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_acordo_plano_padrao.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.acordoplanopadrao.nao.cadastrado")); 
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null key skips the lookup; a non-null key must already exist.
			if(entidadeNova.getPK() != null 
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_acordo_plano_padrao.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.acordoplanopadrao.nao.cadastrado")); 
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when a non-null key is already present.
			if(entidadeNova.getPK() != null 
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_acordo_plano_padrao.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro.acordoplanopadrao.ja.cadastrado"));
			}
		}
	}
	
	protected void validarForeignKeyFkLyAcordoPpLyPpp(
		Ly_acordo_plano_padrao entidadeVelha, 
		Ly_acordo_plano_padrao entidadeNova,
		OperacaoDAO operacao){
		// Removal is not checked against the parent table; only inserted or altered values must
		// reference an existing plan.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null plan is left to validarNull, which reports it as not informed.
			if(entidadeNova.getPlanopag() == null){
				return;
			}
			// Na alteracao, so valida se o plano de pagamento mudou
			if(operacao == OperacaoDAO.ALTERACAO
				&& entidadeNova.getPlanopag().equals(entidadeVelha.getPlanopag())){
				return;
			}
			

			// The query returns a row only when a matching plan exists; the named parameter is
			// bound from the map, not concatenated into the SQL.
			String query =  " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE " + " LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag "; 

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("planopag", entidadeNova.getPlanopag());

			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key is assembled from the lower-cased text of operacao. It matches a
				// getErrorMessage entry only when that text is "insercao" or "alteracao";
				// otherwise the raw key is thrown as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro." 
										+ operacao.toString().toLowerCase() + "." + "nao.permitida.nao.existe.planopagtopadrao.associado.a.acordoplanopadrao"));
			}
		}
	}
	
	
	protected void validarForeignKeyFkLyOpcoesAcPppLyOpcoe(
		Ly_acordo_plano_padrao entidadeVelha, 
		Ly_acordo_plano_padrao entidadeNova,
		OperacaoDAO operacao){
		// Mirrors the plan check above for opcao_acordo against LY_OPCOES_ACORDO, with the same
		// rules for null, unchanged and removal.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getOpcao_acordo() == null){
				return;
			}
			// Na alteracao, so valida se a opcao de acordo mudou
			if(operacao == OperacaoDAO.ALTERACAO
				&& entidadeNova.getOpcao_acordo().equals(entidadeVelha.getOpcao_acordo())){
				return;
			}
			

			String query =  " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO WHERE " + " LY_OPCOES_ACORDO.OPCAO_ACORDO = :opcao_acordo "; 

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_acordo", entidadeNova.getOpcao_acordo());

			// Compares against the parent table's OPCAO_ACORDO column; a missing row throws with
			// the operation-specific key.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo_plano_padrao.cadastro." 
										+ operacao.toString().toLowerCase() + "." + "nao.permitida.nao.existe.opcoesacordo.associado.a.acordoplanopadrao"));
			}
		}
	}
	
	
	
	@Override
	protected void validarForeignKey(
		Ly_acordo_plano_padrao entidadeVelha,
		Ly_acordo_plano_padrao entidadeNova,
		OperacaoDAO operacao){
		// Runs the plan check first, so when both references are invalid only the plan error is
		// reported.
		validarForeignKeyFkLyAcordoPpLyPpp(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcoesAcPppLyOpcoe(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ly_acordo_plano_padrao entidade){
		if(!existeEP("a_APrI_LY_ACORDO_PLANO_PADRAO")){ return null;}
		// Only the statement is closed by the try block; the connection obtained from the
		// repository is left open.
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ACORDO_PLANO_PADRAO(?,?,?,?,?,?,?)}")) {

					// Parameter 1 goes in as null and is registered as an output below, so the
					// procedure can hand back an error message through it.
					stmt.setString( 1, null);
			// The option number is passed as a whole-number BigDecimal built from its long value;
			// null stays null.
			stmt.setBigDecimal( 2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null);
			stmt.setString( 3, entidade.getPlanopag());
			stmt.setBigDecimal( 4, entidade.getVr_divida_minimo());
			stmt.setBigDecimal( 5, entidade.getVr_divida_maximo());
			stmt.setString( 6, entidade.getAplica_encargos());
			stmt.setString( 7, entidade.getPermite_cartao());

			
			
					// Parameters 2 to 7 are both inputs and outputs, which lets the procedure
					// rewrite the row before it is inserted.
					stmt.registerOutParameter( 1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter( 2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter( 3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter( 4, java.sql.Types.DECIMAL);
			stmt.registerOutParameter( 5, java.sql.Types.DECIMAL);
			stmt.registerOutParameter( 6, java.sql.Types.CHAR);
			stmt.registerOutParameter( 7, java.sql.Types.CHAR);

			
			
			stmt.execute();

			erro = stmt.getString(1);
			
			// getLong returns 0 when the output is SQL NULL, so a null option comes back as 0
			// rather than null.
			entidade.setOpcao_acordo(stmt.getLong(2));
			entidade.setPlanopag(stmt.getString(3));
			entidade.setVr_divida_minimo(stmt.getBigDecimal(4));
			entidade.setVr_divida_maximo(stmt.getBigDecimal(5));
			entidade.setAplica_encargos(stmt.getString(6));
			entidade.setPermite_cartao(stmt.getString(7));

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
	protected String executePoI(Ly_acordo_plano_padrao entidade){
		if(!existeEP("a_APoI_LY_ACORDO_PLANO_PADRAO")){ return null;}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ACORDO_PLANO_PADRAO(?,?,?,?,?,?,?)}")) {

					stmt.setString( 1, null);
			stmt.setBigDecimal( 2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null);
			stmt.setString( 3, entidade.getPlanopag());
			stmt.setBigDecimal( 4, entidade.getVr_divida_minimo());
			stmt.setBigDecimal( 5, entidade.getVr_divida_maximo());
			stmt.setString( 6, entidade.getAplica_encargos());
			stmt.setString( 7, entidade.getPermite_cartao());

			
			
					stmt.registerOutParameter( 1, java.sql.Types.VARCHAR);
			
			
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
	protected String executePrU(Ly_acordo_plano_padrao entidadeNova, Ly_acordo_plano_padrao entidadeVelha){
		if(!existeEP("a_APrU_LY_ACORDO_PLANO_PADRAO")){ return null;}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ACORDO_PLANO_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

					stmt.setString( 1, null);
			stmt.setBigDecimal( 2, entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha.getOpcao_acordo().longValue()) : null);
			stmt.setString( 3, entidadeVelha.getPlanopag());
			stmt.setBigDecimal( 4, entidadeVelha.getVr_divida_minimo());
			stmt.setBigDecimal( 5, entidadeVelha.getVr_divida_maximo());
			stmt.setString( 6, entidadeVelha.getAplica_encargos());
			stmt.setString( 7, entidadeVelha.getPermite_cartao());
			stmt.setBigDecimal( 8, entidadeNova.getOpcao_acordo() != null ? new BigDecimal(entidadeNova.getOpcao_acordo().longValue()) : null);
			stmt.setString( 9, entidadeNova.getPlanopag());
			stmt.setBigDecimal( 10, entidadeNova.getVr_divida_minimo());
			stmt.setBigDecimal( 11, entidadeNova.getVr_divida_maximo());
			stmt.setString( 12, entidadeNova.getAplica_encargos());
			stmt.setString( 13, entidadeNova.getPermite_cartao());

			
			
					// Only the error slot and the new-row parameters 8 to 13 are outputs; the old
					// values are input only.
					stmt.registerOutParameter( 1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter( 8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter( 9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter( 10, java.sql.Types.DECIMAL);
			stmt.registerOutParameter( 11, java.sql.Types.DECIMAL);
			stmt.registerOutParameter( 12, java.sql.Types.CHAR);
			stmt.registerOutParameter( 13, java.sql.Types.CHAR);

			
			
			stmt.execute();

			erro = stmt.getString(1);
			
			// The procedure's outputs overwrite entidadeNova, so whatever it changes is what gets
			// written. As with insertion, a null option comes back as 0.
			entidadeNova.setOpcao_acordo(stmt.getLong(8));
			entidadeNova.setPlanopag(stmt.getString(9));
			entidadeNova.setVr_divida_minimo(stmt.getBigDecimal(10));
			entidadeNova.setVr_divida_maximo(stmt.getBigDecimal(11));
			entidadeNova.setAplica_encargos(stmt.getString(12));
			entidadeNova.setPermite_cartao(stmt.getString(13));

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
	protected String executePoU(Ly_acordo_plano_padrao entidadeNova, Ly_acordo_plano_padrao entidadeVelha){
		if(!existeEP("a_APoU_LY_ACORDO_PLANO_PADRAO")){ return null;}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ACORDO_PLANO_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

					stmt.setString( 1, null);
			stmt.setBigDecimal( 2, entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha.getOpcao_acordo().longValue()) : null);
			stmt.setString( 3, entidadeVelha.getPlanopag());
			stmt.setBigDecimal( 4, entidadeVelha.getVr_divida_minimo());
			stmt.setBigDecimal( 5, entidadeVelha.getVr_divida_maximo());
			stmt.setString( 6, entidadeVelha.getAplica_encargos());
			stmt.setString( 7, entidadeVelha.getPermite_cartao());
			stmt.setBigDecimal( 8, entidadeNova.getOpcao_acordo() != null ? new BigDecimal(entidadeNova.getOpcao_acordo().longValue()) : null);
			stmt.setString( 9, entidadeNova.getPlanopag());
			stmt.setBigDecimal( 10, entidadeNova.getVr_divida_minimo());
			stmt.setBigDecimal( 11, entidadeNova.getVr_divida_maximo());
			stmt.setString( 12, entidadeNova.getAplica_encargos());
			stmt.setString( 13, entidadeNova.getPermite_cartao());

			
			
					stmt.registerOutParameter( 1, java.sql.Types.VARCHAR);
			
			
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
	protected String executePrD(Ly_acordo_plano_padrao entidade){
		if(!existeEP("a_APrD_LY_ACORDO_PLANO_PADRAO")){ return null;}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ACORDO_PLANO_PADRAO(?,?,?,?,?,?,?)}")) {

					stmt.setString( 1, null);
			stmt.setBigDecimal( 2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null);
			stmt.setString( 3, entidade.getPlanopag());
			stmt.setBigDecimal( 4, entidade.getVr_divida_minimo());
			stmt.setBigDecimal( 5, entidade.getVr_divida_maximo());
			stmt.setString( 6, entidade.getAplica_encargos());
			stmt.setString( 7, entidade.getPermite_cartao());

			
			
					stmt.registerOutParameter( 1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter( 2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter( 3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter( 4, java.sql.Types.DECIMAL);
			stmt.registerOutParameter( 5, java.sql.Types.DECIMAL);
			stmt.registerOutParameter( 6, java.sql.Types.CHAR);
			stmt.registerOutParameter( 7, java.sql.Types.CHAR);

			
			
			stmt.execute();

			erro = stmt.getString(1);
			
			entidade.setOpcao_acordo(stmt.getLong(2));
			entidade.setPlanopag(stmt.getString(3));
			entidade.setVr_divida_minimo(stmt.getBigDecimal(4));
			entidade.setVr_divida_maximo(stmt.getBigDecimal(5));
			entidade.setAplica_encargos(stmt.getString(6));
			entidade.setPermite_cartao(stmt.getString(7));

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
	protected String executePoD(Ly_acordo_plano_padrao entidade){
		if(!existeEP("a_APoD_LY_ACORDO_PLANO_PADRAO")){ return null;}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ACORDO_PLANO_PADRAO(?,?,?,?,?,?,?)}")) {

					stmt.setString( 1, null);
			stmt.setBigDecimal( 2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null);
			stmt.setString( 3, entidade.getPlanopag());
			stmt.setBigDecimal( 4, entidade.getVr_divida_minimo());
			stmt.setBigDecimal( 5, entidade.getVr_divida_maximo());
			stmt.setString( 6, entidade.getAplica_encargos());
			stmt.setString( 7, entidade.getPermite_cartao());

			
			
					stmt.registerOutParameter( 1, java.sql.Types.VARCHAR);
			
			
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
