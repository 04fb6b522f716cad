/*
 * Base DAO service for the LY_CONCEITO table. It describes the table's columns, validates a
 * Ly_conceito before an insert, update or delete, and wraps optional stored procedures that run
 * before and after each of those operations. Each failed check throws LyceumException with text
 * from getErrorMessage, which prefers a MensagemLyceum translation and otherwise falls back to a
 * built-in Portuguese default. The procedure wrappers use the repository's connection. The
 * pre-insert, pre-update and pre-delete wrappers copy the procedure's output values back into the
 * entity, so the procedure can rewrite the row before it is written.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_conceito;

/**
 * Abstract, so it is used through a subclass; the table-specific behaviour lives in the ServicoDAO
 * hooks it overrides below.
 */
public abstract class ServicoConceitoDAOBase extends ServicoDAO<Ly_conceito> {

	public String getTabela() {
		return "LY_CONCEITO"; 
	}

	/**
	 * Builds a new list on each call, one DataMap per column with keys nomeColuna, tipoColuna and
	 * tamanhoColuna. The sizes match the limits enforced in validarTamanhoCampos: 20, 15 and 100
	 * characters for the text columns and 7 significant digits for the three decimal columns.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);
		
		DataMap conceito = new DataMap();
		conceito.put("nomeColuna", "CONCEITO");
		conceito.put("tipoColuna", "T_ALFASMALL");
		conceito.put("tamanhoColuna", 15);
		listaColunas.add(conceito);
		
		DataMap nota = new DataMap();
		nota.put("nomeColuna", "NOTA");
		nota.put("tipoColuna", "T_DECIMAL_PRECISO");
		nota.put("tamanhoColuna", 7);
		listaColunas.add(nota);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		
		DataMap valor_minimo = new DataMap();
		valor_minimo.put("nomeColuna", "VALOR_MINIMO");
		valor_minimo.put("tipoColuna", "T_DECIMAL_PRECISO");
		valor_minimo.put("tamanhoColuna", 7);
		listaColunas.add(valor_minimo);
		
		DataMap valor_maximo = new DataMap();
		valor_maximo.put("nomeColuna", "VALOR_MAXIMO");
		valor_maximo.put("tipoColuna", "T_DECIMAL_PRECISO");
		valor_maximo.put("tamanhoColuna", 7);
		listaColunas.add(valor_maximo);
		
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps: ask MensagemLyceum for it, and treat an answer equal to
	 * the key itself as "no translation" and use the hard-coded default. For example, with no
	 * translation for the grupo-missing key, the result is "Campo grupo não informado.". Matching
	 * is exact string equality, so a mistyped key skips every branch.
	 */
	public  String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_conceito.cadastro.campo.grupo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo grupo não informado.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo grupo não permitido.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.campo.conceito.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo conceito não informado.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.tamanho.campo.conceito.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo conceito não permitido.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.campo.nota.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo nota não informado.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.tamanho.campo.nota.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo nota não permitido.";
			}
		} 		if(chave.equals("lyceum.ly_conceito.cadastro.precisao.campo.nota.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Precisão do campo nota não permitido.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo descricao não permitido.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.campo.valor_minimo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo valor_minimo não informado.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.tamanho.campo.valor_minimo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo valor_minimo não permitido.";
			}
		} 		if(chave.equals("lyceum.ly_conceito.cadastro.precisao.campo.valor_minimo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Precisão do campo valor_minimo não permitido.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.campo.valor_maximo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo valor_maximo não informado.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.tamanho.campo.valor_maximo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo valor_maximo não permitido.";
			}
		} 		if(chave.equals("lyceum.ly_conceito.cadastro.precisao.campo.valor_maximo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Precisão do campo valor_maximo não permitido.";
			}
		} 
		// These two keys are used by validarPrimaryKey: "não cadastrado" for a delete or update of
		// a missing row, "já cadastrado" for an insert that would duplicate one.
		if(chave.equals("lyceum.ly_conceito.cadastro.conceito.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Conceito não cadastrado.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.conceito.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Conceito já cadastrado.";
			}
		} 
		// These four keys are not written literally anywhere; the foreign-key and reference checks
		// assemble them from the operation's lowercased text. Renaming a key here or changing
		// OperacaoDAO's text means the lookup misses and the raw key is returned.
		if(chave.equals("lyceum.ly_conceito.cadastro.insercao.nao.permitida.nao.existe.grupoconceito.associado.a.conceito")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Inserção não permitida: não existe GrupoConceito associado a Conceito.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.alteracao.nao.permitida.nao.existe.grupoconceito.associado.a.conceito")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: não existe GrupoConceito associado a Conceito.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.remocao.nao.permitida.existe.conceito.associado.a.fidelidadeparamconceito")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Conceito associado a FidelidadeParamConceito.";
			}
		} 
		if(chave.equals("lyceum.ly_conceito.cadastro.alteracao.nao.permitida.existe.conceito.associado.a.fidelidadeparamconceito")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Conceito associado a FidelidadeParamConceito.";
			}
		} 
		// An unknown key comes back unchanged, so the exception message shows the key rather than
		// failing.
		return chave;
	}

	/**
	 * Checks required columns in a fixed order (grupo, conceito, nota, valor_minimo, valor_maximo)
	 * and throws on the first one that Validacoes.ehNullOuVazio rejects. DESCRICAO is the only
	 * column not checked, so it may be null.
	 */
	protected void validarNull(Ly_conceito entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getGrupo())) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.campo.grupo.nao.informado")); 
 		} 
		if(Validacoes.ehNullOuVazio(entidade.getConceito())) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.campo.conceito.nao.informado")); 
 		} 
		if(Validacoes.ehNullOuVazio(entidade.getNota())) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.campo.nota.nao.informado")); 
 		} 
		if(Validacoes.ehNullOuVazio(entidade.getValor_minimo())) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.campo.valor_minimo.nao.informado")); 
 		} 
		if(Validacoes.ehNullOuVazio(entidade.getValor_maximo())) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.campo.valor_maximo.nao.informado")); 
 		} 
		
	}

	/**
	 * Checks that each present value fits its column. Null values are skipped here because
	 * validarNull is responsible for them.
	 */
	protected void validarTamanhoCampos(Ly_conceito entidade) {

		// Strings are measured by Java length in characters, with the limits taken from
		// getDefinicaoColunas.
		if(entidade.getGrupo() != null && entidade.getGrupo().length() > 20) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.tamanho.campo.grupo.nao.permitido")); 
 		} 
		if(entidade.getConceito() != null && entidade.getConceito().length() > 15) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.tamanho.campo.conceito.nao.permitido")); 
 		} 

		// Decimals are first rounded to 4 decimal places with HALF_UP, then trailing zeros are
		// stripped, and the remaining significant digits must not exceed 7. Example: 12345.6789
		// keeps 9 digits and is rejected; 0.123456 becomes 0.1235 with precision 4 and passes.
		BigDecimal number = entidade.getNota();
		if(!Validacoes.ehNullOuVazio(number)){ 
			number = number.setScale(4 , RoundingMode.HALF_UP).stripTrailingZeros(); 
			if(number != null && number.precision() > 7) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.tamanho.campo.nota.nao.permitido")); 
 			}
		} 


		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100) { 			
 			throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.tamanho.campo.descricao.nao.permitido")); 
 		} 

		// The same rounding and precision rule is applied to valor_minimo, reusing the local
		// variable.
		number = entidade.getValor_minimo();
		if(!Validacoes.ehNullOuVazio(number)){ 
			number = number.setScale(4 , RoundingMode.HALF_UP).stripTrailingZeros(); 
			if(number != null && number.precision() > 7) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.tamanho.campo.valor_minimo.nao.permitido")); 
 			}
		} 


		// The same rule is applied to valor_maximo; a failure here reports the valor_maximo size
		// key.
		number = entidade.getValor_maximo();
		if(!Validacoes.ehNullOuVazio(number)){ 
			number = number.setScale(4 , RoundingMode.HALF_UP).stripTrailingZeros(); 
			if(number != null && number.precision() > 7) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.tamanho.campo.valor_maximo.nao.permitido")); 
 			}
		} 

	}
	
	/**
	 * Picks which entity to validate by operation. Insert checks only the new row, delete checks
	 * only the old row, and update checks the new row before the old one, so a bad new value is
	 * reported first. Any other operation value runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_conceito entidadeVelha, Ly_conceito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}		
		
	}

	/**
	 * Delete requires the old row's PK to be non-null and present in the repository. Update checks
	 * the new PK only when it is non-null, and it must exist. Insert rejects a non-null PK that
	 * already exists. A null PK on insert or update skips the lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_conceito entidadeVelha, Ly_conceito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			if((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_conceito.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.conceito.nao.cadastrado")); 
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			if((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_conceito.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.conceito.nao.cadastrado")); 
			}
		}
		else if(operacao == OperacaoDAO.INSERCAO) {
			if((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_conceito.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_conceito.cadastro.conceito.ja.cadastrado")); 
			}
		}		
	}
	
	/**
	 * Runs only for insert or update and requires that LY_GRUPO_CONCEITO holds at least one row
	 * with the new grupo.
	 */
	protected void validarForeignKeyFkLyConceGrupoConLyGrupo(Ly_conceito entidadeVelha, Ly_conceito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
						
			// A null grupo is not treated as a violation here; a missing grupo is reported by
			// validarNull instead.
			if(entidadeNova.getGrupo() == null) { return; }
			// Na alteração só valida quando o grupo mudou
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) { return; }

			// SELECT DISTINCT 1 only tests for existence; the named parameter :grupo is bound from
			// the params map passed to existeRegistroSql.
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_CONCEITO WHERE  "; 
			query += "LY_GRUPO_CONCEITO.GRUPO = :grupo ";

           Map<String,Object> params = new HashMap();
           params.put("grupo",entidadeNova.getGrupo());

			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is the prefix plus the lowercased operation text plus the suffix. If the
				// operation's text is ALTERACAO, this yields the alteracao key defined in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_conceito.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoconceito.associado.a.conceito").toString()));
			}
					}
	}
	
	/**
	 * Overrides the ServicoDAO hook and runs the single foreign-key rule this table has.
	 */
	@Override
	protected void validarForeignKey(Ly_conceito entidadeVelha, Ly_conceito entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyConceGrupoConLyGrupo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs only on delete and blocks it while LY_FIDELIDADE_PARAM_CONCEITO has a row with the old
	 * entity's grupo and conceito. Both values are bound as named parameters.
	 */
	protected void validarReferenceFkLyFidelParamConcConc(Ly_conceito entidadeVelha, Ly_conceito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO ) {
						
			String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_CONCEITO WHERE  "; 
			query += "LY_FIDELIDADE_PARAM_CONCEITO.GRUPO = :grupo  ";
			query += "AND  LY_FIDELIDADE_PARAM_CONCEITO.CONCEITO = :conceito ";

			Map<String,Object> params = new HashMap();
			params.put("grupo",entidadeVelha.getGrupo());
			params.put("conceito",entidadeVelha.getConceito());

			if(getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as in the foreign-key check; on delete it must
				// match the remocao key defined in getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_conceito.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.conceito.associado.a.fidelidadeparamconceito").toString()));
			}
								}
	}
	
	/**
	 * Overrides the ServicoDAO hook for rows in other tables that point at this one; only the
	 * fidelity-parameter reference is checked.
	 */
	@Override
	protected void validarReferencias(Ly_conceito entidadeVelha, Ly_conceito entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyFidelParamConcConc(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Returns null without touching the database when the pre-insert procedure a_APrI_LY_CONCEITO
	 * is absent. Otherwise it returns the procedure's error text from parameter 1, which may be
	 * null.
	 */
	@Override
	protected String executePrI(Ly_conceito entidade){
		if(!existeEP("a_APrI_LY_CONCEITO")) return null;
		  	// The connection belongs to the repository; only the statement is closed by the
		  	// try-with-resources.
		  	java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONCEITO(?,?,?,?,?,?,?)}")) {
				// Parameter 1 is sent as null and registered as an output, so the procedure can
				// return an error message in it.
				stmt.setString(1, null);						
				stmt.setString(2, entidade.getGrupo());
				stmt.setString(3, entidade.getConceito());
				stmt.setBigDecimal(4, entidade.getNota());
				stmt.setString(5, entidade.getDescricao());
				stmt.setBigDecimal(6, entidade.getValor_minimo());
				stmt.setBigDecimal(7, entidade.getValor_maximo());
				// Parameters 2 to 7 are in/out, which lets the procedure adjust the row values
				// before the insert.
				stmt.registerOutParameter(1, Types.VARCHAR);							
				stmt.registerOutParameter(2, Types.VARCHAR);						
				stmt.registerOutParameter(3, Types.VARCHAR);							
				stmt.registerOutParameter(4, Types.DECIMAL);						
				stmt.registerOutParameter(5, Types.VARCHAR);						
				stmt.registerOutParameter(6, Types.DECIMAL);						
				stmt.registerOutParameter(7, Types.DECIMAL);						
				stmt.execute();
				erro = stmt.getString(1);
				// The outputs overwrite the entity's fields, including with null if the procedure
				// returns null.
				entidade.setGrupo(stmt.getString(2));
				entidade.setConceito(stmt.getString(3));
				entidade.setNota(stmt.getBigDecimal(4));
				entidade.setDescricao(stmt.getString(5));
				entidade.setValor_minimo(stmt.getBigDecimal(6));
				entidade.setValor_maximo(stmt.getBigDecimal(7));
			} catch (java.sql.SQLException e) {
				// Both branches wrap the database message in TechneApplicationException, so
				// callers see one exception type whatever the error code.
				if (e.getErrorCode() > 50000) {
					throw new techne.TechneApplicationException(e.getMessage());
				} else {
					throw new techne.TechneApplicationException(e.getMessage());
				}
			}
		return erro;
	}
	
	/**
	 * The post-insert procedure takes the same seven values as the pre-insert one, but only
	 * parameter 1 is an output, so the entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_conceito entidade){
		if(!existeEP("a_APoI_LY_CONCEITO")) return null;
		  	java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONCEITO(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);						
				stmt.setString(2, entidade.getGrupo());
				stmt.setString(3, entidade.getConceito());
				stmt.setBigDecimal(4, entidade.getNota());
				stmt.setString(5, entidade.getDescricao());
				stmt.setBigDecimal(6, entidade.getValor_minimo());
				stmt.setBigDecimal(7, entidade.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);							
				stmt.execute();
				erro = stmt.getString(1);
			} catch (java.sql.SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new techne.TechneApplicationException(e.getMessage());
				} else {
					throw new techne.TechneApplicationException(e.getMessage());
				}
			}
		return erro;
	}
	
	/**
	 * The caller passes the new entity first, but the procedure receives the old values in
	 * parameters 2 to 7 and the new values in 8 to 13. Parameter 1 carries the error text, and a
	 * null return means the procedure is absent.
	 */
	@Override
	protected String executePrU(Ly_conceito entidadeNova,Ly_conceito entidadeVelha){
		if(!existeEP("a_APrU_LY_CONCEITO")) return null;
		  	java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONCEITO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);						
				stmt.setString(2, entidadeVelha.getGrupo());
				stmt.setString(3, entidadeVelha.getConceito());
				stmt.setBigDecimal(4, entidadeVelha.getNota());
				stmt.setString(5, entidadeVelha.getDescricao());
				stmt.setBigDecimal(6, entidadeVelha.getValor_minimo());
				stmt.setBigDecimal(7, entidadeVelha.getValor_maximo());
				stmt.setString(8, entidadeNova.getGrupo());
				stmt.setString(9, entidadeNova.getConceito());
				stmt.setBigDecimal(10, entidadeNova.getNota());
				stmt.setString(11, entidadeNova.getDescricao());
				stmt.setBigDecimal(12, entidadeNova.getValor_minimo());
				stmt.setBigDecimal(13, entidadeNova.getValor_maximo());
				// The old values are input only; parameters 8 to 13 are in/out, so the procedure
				// may rewrite the new row before the update.
				stmt.registerOutParameter(1, Types.VARCHAR);							
				stmt.registerOutParameter(8, Types.VARCHAR);						
				stmt.registerOutParameter(9, Types.VARCHAR);							
				stmt.registerOutParameter(10, Types.DECIMAL);						
				stmt.registerOutParameter(11, Types.VARCHAR);						
				stmt.registerOutParameter(12, Types.DECIMAL);						
				stmt.registerOutParameter(13, Types.DECIMAL);						
				stmt.execute();
				erro = stmt.getString(1);
				// Only entidadeNova is updated from the outputs; entidadeVelha keeps the values
				// that were sent.
				entidadeNova.setGrupo(stmt.getString(8));
				entidadeNova.setConceito(stmt.getString(9));
				entidadeNova.setNota(stmt.getBigDecimal(10));
				entidadeNova.setDescricao(stmt.getString(11));
				entidadeNova.setValor_minimo(stmt.getBigDecimal(12));
				entidadeNova.setValor_maximo(stmt.getBigDecimal(13));
			} catch (java.sql.SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new techne.TechneApplicationException(e.getMessage());
				} else {
					throw new techne.TechneApplicationException(e.getMessage());
				}
			}
		return erro;
	}
	
	/**
	 * Same thirteen-parameter layout as the pre-update call, but only the error slot is an output,
	 * so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_conceito entidadeNova,Ly_conceito entidadeVelha){
		if(!existeEP("a_APoU_LY_CONCEITO")) return null;
		  	java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONCEITO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);						
				stmt.setString(2, entidadeVelha.getGrupo());
				stmt.setString(3, entidadeVelha.getConceito());
				stmt.setBigDecimal(4, entidadeVelha.getNota());
				stmt.setString(5, entidadeVelha.getDescricao());
				stmt.setBigDecimal(6, entidadeVelha.getValor_minimo());
				stmt.setBigDecimal(7, entidadeVelha.getValor_maximo());
				stmt.setString(8, entidadeNova.getGrupo());
				stmt.setString(9, entidadeNova.getConceito());
				stmt.setBigDecimal(10, entidadeNova.getNota());
				stmt.setString(11, entidadeNova.getDescricao());
				stmt.setBigDecimal(12, entidadeNova.getValor_minimo());
				stmt.setBigDecimal(13, entidadeNova.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);							
				stmt.execute();
				erro = stmt.getString(1);
			} catch (java.sql.SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new techne.TechneApplicationException(e.getMessage());
				} else {
					throw new techne.TechneApplicationException(e.getMessage());
				}
			}
		return erro;
	}
	
	/**
	 * Mirrors the pre-insert call for the row being deleted. Parameters 2 to 7 are in/out and
	 * their outputs are written back into the entity.
	 */
	@Override
	protected String executePrD(Ly_conceito entidade){
		if(!existeEP("a_APrD_LY_CONCEITO")) return null;
		  	java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONCEITO(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);						
				stmt.setString(2, entidade.getGrupo());
				stmt.setString(3, entidade.getConceito());
				stmt.setBigDecimal(4, entidade.getNota());
				stmt.setString(5, entidade.getDescricao());
				stmt.setBigDecimal(6, entidade.getValor_minimo());
				stmt.setBigDecimal(7, entidade.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);							
				stmt.registerOutParameter(2, Types.VARCHAR);						
				stmt.registerOutParameter(3, Types.VARCHAR);							
				stmt.registerOutParameter(4, Types.DECIMAL);						
				stmt.registerOutParameter(5, Types.VARCHAR);						
				stmt.registerOutParameter(6, Types.DECIMAL);						
				stmt.registerOutParameter(7, Types.DECIMAL);						
				stmt.execute();
				erro = stmt.getString(1);
				entidade.setGrupo(stmt.getString(2));
				entidade.setConceito(stmt.getString(3));
				entidade.setNota(stmt.getBigDecimal(4));
				entidade.setDescricao(stmt.getString(5));
				entidade.setValor_minimo(stmt.getBigDecimal(6));
				entidade.setValor_maximo(stmt.getBigDecimal(7));
			} catch (java.sql.SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new techne.TechneApplicationException(e.getMessage());
				} else {
					throw new techne.TechneApplicationException(e.getMessage());
				}
			}
		return erro;
	}
	
	/**
	 * The post-delete procedure receives the deleted row's values as input only and returns just
	 * the error text in parameter 1.
	 */
	@Override
	protected String executePoD(Ly_conceito entidade){
		if(!existeEP("a_APoD_LY_CONCEITO")) return null;
		  	java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONCEITO(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);						
				stmt.setString(2, entidade.getGrupo());
				stmt.setString(3, entidade.getConceito());
				stmt.setBigDecimal(4, entidade.getNota());
				stmt.setString(5, entidade.getDescricao());
				stmt.setBigDecimal(6, entidade.getValor_minimo());
				stmt.setBigDecimal(7, entidade.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);							
				stmt.execute();
				erro = stmt.getString(1);
			} catch (java.sql.SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new techne.TechneApplicationException(e.getMessage());
				} else {
					throw new techne.TechneApplicationException(e.getMessage());
				}
			}
		return erro;
	}

}
