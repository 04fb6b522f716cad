/*
 * Checks and writes rows of the LY_PRE_ACORDO_COBRANCA table for the ServicoDAO base, which passes
 * in an old and a new Ly_pre_acordo_cobranca together with an OperacaoDAO value. The validar
 * methods throw LyceumException on the first rule broken, taking their text from getErrorMessage,
 * which prefers a MensagemLyceum entry and otherwise uses a built-in Portuguese message. Key
 * checks go to the repository through existePK and existeRegistroSql, with named SQL parameters.
 * The execute methods each call a stored procedure only when existeEP finds it, passing every
 * column of the entity; the PrI, PrU and PrD variants copy the procedure's output back into the
 * entity, while the Po variants read back only the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cobranca;

/**
 * Serviço de acesso a dados para entidade PreAcordoCobranca 
 */
public abstract class ServicoPreAcordoCobrancaDAOBase extends ServicoDAO<Ly_pre_acordo_cobranca>{

	/** {@inheritDoc} */
	public String getTabela() {
		return "LY_PRE_ACORDO_COBRANCA";
	}

	/** {@inheritDoc} */
	public List<DataMap> getDefinicaoColunas() {
		// Builds a fresh list on each call, one DataMap per column with the keys nomeColuna,
		// tipoColuna and tamanhoColuna; the sizes match the limits in validarTamanhoCampos, for
		// example 2000 for DESCRICAO and 1 for APENAS_COBRANCA, while the 23 of DT_VENC has no
		// matching check there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap pre_acordo = new DataMap();
		pre_acordo.put("nomeColuna", "PRE_ACORDO");
		pre_acordo.put("tipoColuna", "T_NUMERO");
		pre_acordo.put("tamanhoColuna", 10);
		listaColunas.add(pre_acordo);
		
		DataMap parcela = new DataMap();
		parcela.put("nomeColuna", "PARCELA");
		parcela.put("tipoColuna", "T_NUMERO");
		parcela.put("tamanhoColuna", 10);
		listaColunas.add(parcela);
		
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna", 2000);
		listaColunas.add(descricao);
		
		DataMap dt_venc = new DataMap();
		dt_venc.put("nomeColuna", "DT_VENC");
		dt_venc.put("tipoColuna", "T_DATA");
		dt_venc.put("tamanhoColuna", 23);
		listaColunas.add(dt_venc);
		
		DataMap apenas_cobranca = new DataMap();
		apenas_cobranca.put("nomeColuna", "APENAS_COBRANCA");
		apenas_cobranca.put("tipoColuna", "T_SIMNAO");
		apenas_cobranca.put("tamanhoColuna", 1);
		listaColunas.add(apenas_cobranca);
		
		return listaColunas;
	}
	
	/** {@inheritDoc} */
	public String getErrorMessage(String chave) {
		// Each branch looks the key up in MensagemLyceum and returns that text unless the lookup
		// gives back the key itself, which is read as "no entry"; only then is the built-in
		// Portuguese text used. A key matching no branch, such as one built for an operation whose
		// lower-cased text is neither insercao nor alteracao, is returned unchanged, so the
		// exception then carries the raw key.
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.campo.pre_acordo.nao.informado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Campo pre_acordo não informado.";
		} 
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.pre_acordo.nao.permitido")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Tamanho do campo pre_acordo não permitido.";
		}  
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.campo.parcela.nao.informado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Campo parcela não informado.";
		} 
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.parcela.nao.permitido")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Tamanho do campo parcela não permitido.";
		}  
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.campo.valor.nao.informado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Campo valor não informado.";
		} 
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.valor.nao.permitido")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Tamanho do campo valor não permitido.";
		}  
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.precisao.campo.valor.nao.permitido")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Precisão do campo valor não permitido.";
		}  
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.campo.descricao.nao.informado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Campo descricao não informado.";
		} 
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.descricao.nao.permitido")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Tamanho do campo descricao não permitido.";
		}  
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.campo.dt_venc.nao.informado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Campo dt_venc não informado.";
		} 
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.apenas_cobranca.nao.permitido")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "Tamanho do campo apenas_cobranca não permitido.";
		}  
		
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.preacordocobranca.nao.cadastrado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "PreAcordoCobranca não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.preacordocobranca.ja.cadastrado")) {
 			if (!chave.equals(MensagemLyceum.get(chave)))
 				return MensagemLyceum.get(chave);
 			return "PreAcordoCobranca já cadastrado.";
		}
		
			 // The next two keys are built by validarForeignKeyFkPreAcordoCobrPreAcordo from the
			 // lower-cased operation text, so their insercao and alteracao parts must stay in step
			 // with what OperacaoDAO.toString yields.
			 if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.insercao.nao.permitida.nao.existe.preacordo.associado.a.preacordocobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe PreAcordo associado a PreAcordoCobranca.";
		}
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.preacordo.associado.a.preacordocobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe PreAcordo associado a PreAcordoCobranca.";
		}
		
			// The remocao key below is built by validarReferenceFkLyPreAcCheqCob from the
			// lower-cased operation text.
			if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.remocao.nao.permitida.existe.preacordocobranca.associado.a.preacordocheques")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe PreAcordoCobranca associado a PreAcordoCheques.";
		}
		if (chave.equals("lyceum.ly_pre_acordo_cobranca.cadastro.alteracao.nao.permitida.existe.preacordocobranca.associado.a.preacordocheques")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe PreAcordoCobranca associado a PreAcordoCheques.";
		}
		return chave;
	}

	/** {@inheritDoc} */
	protected void validarNull(Ly_pre_acordo_cobranca entidade, boolean validaIdentity) {
				// Checks the five required columns in a fixed order and throws on the first one
				// that Validacoes.ehNullOuVazio flags, so an entity missing both pre_acordo and
				// valor reports only pre_acordo. APENAS_COBRANCA is not checked here and may be
				// null.
				if (Validacoes.ehNullOuVazio(entidade.getPre_acordo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.campo.pre_acordo.nao.informado"));
				if (Validacoes.ehNullOuVazio(entidade.getParcela()))
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.campo.parcela.nao.informado"));
				if (Validacoes.ehNullOuVazio(entidade.getValor()))
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.campo.valor.nao.informado"));
				if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.campo.descricao.nao.informado"));
				if (Validacoes.ehNullOuVazio(entidade.getDt_venc()))
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.campo.dt_venc.nao.informado"));
			
					}

	/** {@inheritDoc} */
	protected void validarTamanhoCampos(Ly_pre_acordo_cobranca entidade) {
				// Integer keys are measured by the length of their decimal text, so a sign counts:
				// 12345678901 (11 characters) is rejected, while -123456789 (10 characters)
				// passes. Null columns are skipped here; required ones are already rejected by
				// validarNull when both run from validarCampos.
				if (!(entidade.getPre_acordo() == null)){
			if (entidade.getPre_acordo().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.pre_acordo.nao.permitido"));
		}
				if (!(entidade.getParcela() == null)){
			if (entidade.getParcela().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.parcela.nao.permitido"));
		}
				// VALOR is rounded to 2 decimals with HALF_UP and stripped of trailing zeros, then
				// its count of significant digits must be at most 10. For example 12345678.905
				// becomes 12345678.91 (10 digits, accepted), 1234567890.1 keeps 11 digits and is
				// rejected, and 100.00 strips to 1E+2 with precision 1. The rounding works on a
				// local copy only; the entity's value is unchanged.
				BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			number =  number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10){
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
				// Strings are measured in Java chars against the column sizes, 2000 for DESCRICAO
				// and 1 for APENAS_COBRANCA; DT_VENC has no size check.
				if (!(entidade.getDescricao() == null)){
			if (entidade.getDescricao().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
				if (!(entidade.getApenas_cobranca() == null)){
			if (entidade.getApenas_cobranca().length() > 1)
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.tamanho.campo.apenas_cobranca.nao.permitido"));
		}
			}
	
	/** {@inheritDoc} */
	@Override
	protected void validarCampos(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one; an update checks
		// both, new first, so an error in the new values is reported before one in the stored
		// values. Any other operation passes with no checks.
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
	
	/** {@inheritDoc} */
	@Override
	protected void validarPrimaryKey(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao) {
		// On removal the old key must be present and already stored. On update the new key is
		// looked up only when it is non-null, so a null key passes here. On insertion a non-null
		// key that already exists is refused with the ja.cadastrado message; a null key is not
		// checked.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_pre_acordo_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.preacordocobranca.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.preacordocobranca.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro.preacordocobranca.ja.cadastrado"));
		}
	}
	
			 /**
			  * Ensures the new pre_acordo points at an existing LY_PRE_ACORDO row on insertion and
			  * update. A null value, or an update that keeps the old value, skips the query, so
			  * only changed references cost a database round trip. Removal is never checked here.
			  */
			 protected void validarForeignKeyFkPreAcordoCobrPreAcordo(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao){
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPre_acordo() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// The comparison uses equals on the stored values, so an unchanged pre_acordo
				// skips the lookup; entidadeVelha must be non-null on update for this call to
				// succeed.
				if (entidadeNova.getPre_acordo().equals(entidadeVelha.getPre_acordo()))
					return;
			}
				// DISTINCT 1 limits the result to at most one row; the value for :pre_acordo is
				// supplied through the params map by name.
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PRE_ACORDO WHERE  LY_PRE_ACORDO.PRE_ACORDO = :pre_acordo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pre_acordo", entidadeNova.getPre_acordo());
			// The message key is assembled from the lower-cased operation text; when that text is
			// INSERCAO the key becomes the insercao variant in getErrorMessage, and ALTERACAO
			// gives the alteracao variant.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro." + (operacao.toString().toLowerCase()) + ".nao.permitida.nao.existe.preacordo.associado.a.preacordocobranca"));
		}

		}
	
	/** {@inheritDoc} */
	@Override
	protected void validarForeignKey(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao) {
		 // The table's one foreign key check, delegated to the method above.
		 validarForeignKeyFkPreAcordoCobrPreAcordo(entidadeVelha, entidadeNova, operacao);
	}
			 /**
			  * On removal, refuses the delete while any LY_PRE_ACORDO_CHEQUES row shares both
			  * PARCELA and PRE_ACORDO with the old entity, matching on the pair of columns
			  * together. Other operations are not checked, so an update that changes pre_acordo or
			  * parcela is not blocked by this method.
			  */
			 protected void validarReferenceFkLyPreAcCheqCob(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao){
			if (operacao == OperacaoDAO.REMOCAO) {
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PRE_ACORDO_CHEQUES WHERE  LY_PRE_ACORDO_CHEQUES.PARCELA = :parcela  AND  LY_PRE_ACORDO_CHEQUES.PRE_ACORDO = :pre_acordo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("parcela", entidadeVelha.getParcela());			params.put("pre_acordo", entidadeVelha.getPre_acordo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cobranca.cadastro." + (operacao.toString().toLowerCase()) + ".nao.permitida.existe.preacordocobranca.associado.a.preacordocheques"));
		}

		}
	
	/** {@inheritDoc} */
	@Override
	protected void validarReferencias(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao) {
		 // The one reference check, delegated to the method above.
		 validarReferenceFkLyPreAcCheqCob(entidadeVelha, entidadeNova, operacao);
	}

	/** {@inheritDoc} */
	@Override
	protected String executePrI(Ly_pre_acordo_cobranca entidade) {

		// When existeEP reports the procedure absent the method returns null before touching the
		// connection, and the entity is left as it was.
		if (!existeEP("a_APrI_LY_PRE_ACORDO_COBRANCA"))
			return null;

		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is released by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PRE_ACORDO_COBRANCA(?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 carries the error text and is sent as null; 2 to 7 send the columns in
			// the order of getDefinicaoColunas, with the integer keys widened to BigDecimal
			// through longValue and DT_VENC converted to a Timestamp from its epoch milliseconds.
			// Null columns are sent as SQL NULL.
			stmt.setString(1, null);			stmt.setBigDecimal(2, (entidade.getPre_acordo() != null) ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(3, (entidade.getParcela() != null) ? new BigDecimal(entidade.getParcela().longValue()) : null);			stmt.setBigDecimal(4, entidade.getValor());			stmt.setString(5, entidade.getDescricao());			stmt.setTimestamp(6, (entidade.getDt_venc() != null) ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);			stmt.setString(7, entidade.getApenas_cobranca());			
			// Registering all seven as outputs makes them in-out parameters, so the procedure may
			// return changed values for any column.
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(2, Types.NUMERIC);			
			stmt.registerOutParameter(3, Types.NUMERIC);			
			stmt.registerOutParameter(4, Types.DECIMAL);			
			stmt.registerOutParameter(5, Types.VARCHAR);			
			stmt.registerOutParameter(6, Types.TIMESTAMP);			
			stmt.registerOutParameter(7, Types.CHAR);			
			
			stmt.execute();
			
			// Every output is copied back into the entity, overwriting the caller's values;
			// getLong returns 0 for an SQL NULL, so a key the procedure leaves null comes back as
			// 0 rather than null.
			erro = stmt.getString(1);			entidade.setPre_acordo(stmt.getLong(2));			entidade.setParcela(stmt.getLong(3));			entidade.setValor(stmt.getBigDecimal(4));			entidade.setDescricao(stmt.getString(5));			entidade.setDt_venc(stmt.getTimestamp(6));			entidade.setApenas_cobranca(stmt.getString(7));			
			
		} catch (SQLException e) {
			// Whatever the vendor error code, the SQLException is rethrown as
			// TechneApplicationException carrying only its message text.
			if (e.getErrorCode() > 50000)
			    throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage()) ;
		}

		// Returns the text the procedure placed in parameter 1, which may be null.
		return erro;
	}


	/** {@inheritDoc} */
	@Override
	protected String executePoI(Ly_pre_acordo_cobranca entidade) {

		// Same null return when the procedure is absent; parameters are bound exactly as in
		// executePrI.
		if (!existeEP("a_APoI_LY_PRE_ACORDO_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PRE_ACORDO_COBRANCA(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);			stmt.setBigDecimal(2, (entidade.getPre_acordo() != null) ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(3, (entidade.getParcela() != null) ? new BigDecimal(entidade.getParcela().longValue()) : null);			stmt.setBigDecimal(4, entidade.getValor());			stmt.setString(5, entidade.getDescricao());			stmt.setTimestamp(6, (entidade.getDt_venc() != null) ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);			stmt.setString(7, entidade.getApenas_cobranca());			
			
			// Only the error text is registered as output, so nothing the procedure does to
			// columns 2 to 7 reaches the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.execute();
			
			erro = stmt.getString(1);						
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			    throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage()) ;
		}

		return erro;
	}

	/** {@inheritDoc} */
	@Override
	protected String executePrU(Ly_pre_acordo_cobranca entidadeNova, Ly_pre_acordo_cobranca entidadeVelha) {

		if (!existeEP("a_APrU_LY_PRE_ACORDO_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirteen parameters: the error text, then the old columns in 2 to 7, then the new
		// columns in 8 to 13. The method takes the new entity first, but the procedure receives
		// the old values first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PRE_ACORDO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			stmt.setString(1, null);			stmt.setBigDecimal(2, (entidadeVelha.getPre_acordo() != null) ? new BigDecimal(entidadeVelha.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(3, (entidadeVelha.getParcela() != null) ? new BigDecimal(entidadeVelha.getParcela().longValue()) : null);			stmt.setBigDecimal(4, entidadeVelha.getValor());			stmt.setString(5, entidadeVelha.getDescricao());			stmt.setTimestamp(6, (entidadeVelha.getDt_venc() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_venc().getTime()) : null);			stmt.setString(7, entidadeVelha.getApenas_cobranca());			stmt.setBigDecimal(8, (entidadeNova.getPre_acordo() != null) ? new BigDecimal(entidadeNova.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(9, (entidadeNova.getParcela() != null) ? new BigDecimal(entidadeNova.getParcela().longValue()) : null);			stmt.setBigDecimal(10, entidadeNova.getValor());			stmt.setString(11, entidadeNova.getDescricao());			stmt.setTimestamp(12, (entidadeNova.getDt_venc() != null) ? new java.sql.Timestamp(entidadeNova.getDt_venc().getTime()) : null);			stmt.setString(13, entidadeNova.getApenas_cobranca());			
			
			// Only 1 and 8 to 13 are outputs, so the procedure can change the new values while the
			// old ones stay input only; results are copied into entidadeNova alone.
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(8, Types.NUMERIC);			
			stmt.registerOutParameter(9, Types.NUMERIC);			
			stmt.registerOutParameter(10, Types.DECIMAL);			
			stmt.registerOutParameter(11, Types.VARCHAR);			
			stmt.registerOutParameter(12, Types.TIMESTAMP);			
			stmt.registerOutParameter(13, Types.CHAR);			
			
			stmt.execute();
			
			// As in executePrI, a NULL key output is read by getLong as 0.
			erro = stmt.getString(1);			entidadeNova.setPre_acordo(stmt.getLong(8));			entidadeNova.setParcela(stmt.getLong(9));			entidadeNova.setValor(stmt.getBigDecimal(10));			entidadeNova.setDescricao(stmt.getString(11));			entidadeNova.setDt_venc(stmt.getTimestamp(12));			entidadeNova.setApenas_cobranca(stmt.getString(13));			
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			    throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage()) ;
		}

		return erro;
	}

	/** {@inheritDoc} */
	@Override
	protected String executePoU(Ly_pre_acordo_cobranca entidadeNova, Ly_pre_acordo_cobranca entidadeVelha) {

		if (!existeEP("a_APoU_LY_PRE_ACORDO_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same layout as executePrU, old columns in 2 to 7 and new ones in 8 to 13, but only the
		// error text is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PRE_ACORDO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			stmt.setString(1, null);			stmt.setBigDecimal(2, (entidadeVelha.getPre_acordo() != null) ? new BigDecimal(entidadeVelha.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(3, (entidadeVelha.getParcela() != null) ? new BigDecimal(entidadeVelha.getParcela().longValue()) : null);			stmt.setBigDecimal(4, entidadeVelha.getValor());			stmt.setString(5, entidadeVelha.getDescricao());			stmt.setTimestamp(6, (entidadeVelha.getDt_venc() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_venc().getTime()) : null);			stmt.setString(7, entidadeVelha.getApenas_cobranca());			stmt.setBigDecimal(8, (entidadeNova.getPre_acordo() != null) ? new BigDecimal(entidadeNova.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(9, (entidadeNova.getParcela() != null) ? new BigDecimal(entidadeNova.getParcela().longValue()) : null);			stmt.setBigDecimal(10, entidadeNova.getValor());			stmt.setString(11, entidadeNova.getDescricao());			stmt.setTimestamp(12, (entidadeNova.getDt_venc() != null) ? new java.sql.Timestamp(entidadeNova.getDt_venc().getTime()) : null);			stmt.setString(13, entidadeNova.getApenas_cobranca());			
			
			stmt.registerOutParameter(1, Types.VARCHAR);			
			
			stmt.execute();
			
			erro = stmt.getString(1);									
					
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			    throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage()) ;
		}

		return erro;
	}

	/** {@inheritDoc} */
	@Override
	protected String executePrD(Ly_pre_acordo_cobranca entidade) {

		if (!existeEP("a_APrD_LY_PRE_ACORDO_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Deletion passes a single entity with the same seven-parameter layout as executePrI, and
		// every column output is copied back into it after the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PRE_ACORDO_COBRANCA(?,?,?,?,?,?,?)}")) {
			
			
			stmt.setString(1, null);			stmt.setBigDecimal(2, (entidade.getPre_acordo() != null) ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(3, (entidade.getParcela() != null) ? new BigDecimal(entidade.getParcela().longValue()) : null);			stmt.setBigDecimal(4, entidade.getValor());			stmt.setString(5, entidade.getDescricao());			stmt.setTimestamp(6, (entidade.getDt_venc() != null) ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);			stmt.setString(7, entidade.getApenas_cobranca());			
			
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(2, Types.NUMERIC);			
			stmt.registerOutParameter(3, Types.NUMERIC);			
			stmt.registerOutParameter(4, Types.DECIMAL);			
			stmt.registerOutParameter(5, Types.VARCHAR);			
			stmt.registerOutParameter(6, Types.TIMESTAMP);			
			stmt.registerOutParameter(7, Types.CHAR);			
			
			stmt.execute();
			
			erro = stmt.getString(1);			entidade.setPre_acordo(stmt.getLong(2));			entidade.setParcela(stmt.getLong(3));			entidade.setValor(stmt.getBigDecimal(4));			entidade.setDescricao(stmt.getString(5));			entidade.setDt_venc(stmt.getTimestamp(6));			entidade.setApenas_cobranca(stmt.getString(7));			
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			    throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage()) ;
		}

		return erro;
	}

	/** {@inheritDoc} */
	@Override
	protected String executePoD(Ly_pre_acordo_cobranca entidade) {

		if (!existeEP("a_APoD_LY_PRE_ACORDO_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Like executePoI, the columns are input only and only the error text at position 1 is
		// returned.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PRE_ACORDO_COBRANCA(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);			stmt.setBigDecimal(2, (entidade.getPre_acordo() != null) ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);			stmt.setBigDecimal(3, (entidade.getParcela() != null) ? new BigDecimal(entidade.getParcela().longValue()) : null);			stmt.setBigDecimal(4, entidade.getValor());			stmt.setString(5, entidade.getDescricao());			stmt.setTimestamp(6, (entidade.getDt_venc() != null) ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);			stmt.setString(7, entidade.getApenas_cobranca());			
			
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.execute();
			
			erro = stmt.getString(1);						
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			    throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage()) ;
		}

		return erro;
	}

}
