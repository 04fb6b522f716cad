package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_def_conj_cobranca;

/**
 * DAO base para a entidade Ly_def_conj_cobranca
 */
@SuppressWarnings("serial")
public abstract class ServicoDefConjCobrancaDAOBase extends ServicoDAO<Ly_def_conj_cobranca> {

	/**
	 * Pega o nome da tabela de DefConjCobranca
	 * @return nome da tabela de DefConjCobranca
	 */
	public String getTabela(){
		return "LY_DEF_CONJ_COBRANCA";
	}
	
	
	/**
	 * Comportamento padrão para buscar a lista de campos da tabela DefConjCobranca
	 * @return lista de campos da tabela DefConjCobranca
	 */
	public List<DataMap> getDefinicaoColunas() {		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// The sizes declared here must stay equal to the limits checked in validarTamanhoCampos.
		DataMap conj_cobranca = new DataMap();
		conj_cobranca.put("nomeColuna","CONJ_COBRANCA");
		conj_cobranca.put("tipoColuna","T_CODIGO");
		conj_cobranca.put("tamanhoColuna",20);
		listaColunas.add(conj_cobranca);

		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFALARGE");
		descricao.put("tamanhoColuna",100);
		listaColunas.add(descricao);

		 
		return listaColunas;
	}


	/**
	 * Pega o texto da mensagem de erro com base na chave de mensagem de DefConjCobranca.
	 * 
	 * Se não tiver o código para idioma do Lyceum escrito, a chave de tradução em caso de não encontrar a chave 
	 * é o texto que foi passado em chave
	 * 
	 * @param chave Chave de mensagem
	 * @return texto traduzido da chave
	 */
	public String getErrorMessage(String chave) {
		// Each branch depends on MensagemLyceum.get returning the key itself when it has no
		// translation. Only in that case is the built-in text used. A key with no matching branch
		// is returned unchanged.
		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.campo.conj_cobranca.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "Campo conj_cobranca não informado.";
		}

		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.tamanho.campo.conj_cobranca.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo conj_cobranca não permitido.";
		}

		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.tamanho.campo.descricao.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}

		
		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.defconjcobranca.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "DefConjCobranca não cadastrado.";
		}

		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.defconjcobranca.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "DefConjCobranca já cadastrado.";
		}
		
		// This key and the next one are also reached through a key built at runtime in
		// validarReferenceFkLyConjConjCobranLyDefC from the lowercased operation name. If either
		// side is renamed, the match fails and the raw key is shown instead.
		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.remocao.nao.permitida.existe.defconjcobranca.associado.a.conjcobranca")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe DefConjCobranca associado a ConjCobranca.";
		}

		if(chave.equals("lyceum.ly_def_conj_cobranca.cadastro.alteracao.nao.permitida.existe.defconjcobranca.associado.a.conjcobranca")){
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe DefConjCobranca associado a ConjCobranca.";
		}
		return chave;
	}
		
	/**
	 * Valida se os campos NOT NULL da entidade Ly_def_conj_cobranca não estão nulos
	 * 
	 * @param entidade DefConjCobranca que será verificado
     * @param validaIdentity false caso a validação seja na inserção (Identity só pode ser null na inserção).
	 */
	protected void validarNull(Ly_def_conj_cobranca entidade, boolean validaIdentity){
		// Only CONJ_COBRANCA is checked for presence. DESCRICAO is never required.
		if (Validacoes.ehNullOuVazio(entidade.getConj_cobranca()))
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_cobranca.cadastro.campo.conj_cobranca.nao.informado"));
	}

	/**
	 * Valida o tamanho dos campos da entidade Ly_def_conj_cobranca
	 * 
	 * @param entidade DefConjCobranca que será verificado
	 */
	protected void validarTamanhoCampos(Ly_def_conj_cobranca entidade) {
			// The limits 20 and 100 mirror tamanhoColuna in getDefinicaoColunas, so change both
			// together. Null values are skipped here. A 21-character code fails, while a null
			// description passes.
			if (entidade.getConj_cobranca() != null && entidade.getConj_cobranca().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_cobranca.cadastro.tamanho.campo.conj_cobranca.nao.permitido"));
			if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_cobranca.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	
	/**
	 * Valida os campos da entidade Ly_def_conj_cobranca, executando o validarNull
	 * 
	 * @param entidadeVelha Versão antiga do DefConjCobranca
	 * @param entidadeNova Versão nova do DefConjCobranca
	 * @param operacao Operação com qual o DefConjCobranca será executado (garantida de não ser null) 
	 */
	@Override
	protected void validarCampos(Ly_def_conj_cobranca entidadeVelha,  Ly_def_conj_cobranca entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity, removal only the old one, and alteration checks
		// both. validaIdentity is false only for insertion. Any other operation value passes with
		// no field validation.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}	
	
	/**
	 * Valida a chave primária da entidade Ly_def_conj_cobranca
	 * 
	 * @param entidadeVelha Versão antiga do DefConjCobranca
	 * @param entidadeNova Versão nova do DefConjCobranca
	 * @param operacao Operação com qual o DefConjCobranca será executado (garantida de não ser null) 
	 */
	@Override
	protected void validarPrimaryKey(Ly_def_conj_cobranca entidadeVelha,  Ly_def_conj_cobranca entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null PK that exists. Alteration checks existence only when the new
		// PK is non-null. Insertion rejects a PK that is already stored. A null PK on insertion or
		// alteration passes this check.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_def_conj_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_cobranca.cadastro.defconjcobranca.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_def_conj_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_cobranca.cadastro.defconjcobranca.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_def_conj_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_cobranca.cadastro.defconjcobranca.ja.cadastrado"));
		}
	}
	
	
	/**
	 * Valida as referências FK - ConjCobranca em DefConjCobranca
	 * 
	 * @param entidadeVelha Versão antiga de DefConjCobranca
	 * @param entidadeNova Versão nova de DefConjCobranca
	 * @param operacao Operação com qual o DefConjCobranca será executado (garantida de não ser null) 
	 */
	protected void validarReferenceFkLyConjConjCobranLyDefC(Ly_def_conj_cobranca entidadeVelha, Ly_def_conj_cobranca entidadeNova, OperacaoDAO operacao) {
		
		// Only removal is checked here. Any row in LY_CONJ_COBRANCA with the same CONJ_COBRANCA
		// code blocks deleting this definition. Insertion and alteration pass without a query.
		if (operacao == OperacaoDAO.REMOCAO) {
			// The name ":conj_cobranca" must match the key put into params below.
			String query = " SELECT DISTINCT 1 FROM LY_CONJ_COBRANCA WHERE  LY_CONJ_COBRANCA.CONJ_COBRANCA = :conj_cobranca ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conj_cobranca",entidadeVelha.getConj_cobranca());
			
			// The key is built as prefix + operacao.toString().toLowerCase() + suffix. It reaches
			// the removal text above only if the operation name lowercases to "remocao".
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_def_conj_cobranca.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.defconjcobranca.associado.a.conjcobranca").toString())); 
		}
	}


	/**
	 * Valida as referências FK em DefConjCobranca
	 * 
	 * @param entidadeVelha Versão antiga de DefConjCobranca
	 * @param entidadeNova Versão nova de DefConjCobranca
	 * @param operacao Operação com qual o DefConjCobranca será executado (garantida de não ser null) 
	 */
	@Override
	protected void validarReferencias(Ly_def_conj_cobranca entidadeVelha,  Ly_def_conj_cobranca entidadeNova, OperacaoDAO operacao) {
			
		this.validarReferenceFkLyConjConjCobranLyDefC(entidadeVelha, entidadeNova, operacao);

		
	}

	
	/**
	 * Returns null without calling anything when existeEP does not report
	 * a_APrI_LY_DEF_CONJ_COBRANCA. Parameter 1 carries the procedure's error text, which becomes
	 * the return value. Parameters 2 and 3 are INOUT, and their returned values overwrite the
	 * entity's fields, so the procedure can change what is inserted. Any SQLException is rethrown
	 * as TechneApplicationException with its message.
	 */
	@Override
	protected String executePrI(Ly_def_conj_cobranca entidade) {
		
		if(!existeEP("a_APrI_LY_DEF_CONJ_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DEF_CONJ_COBRANCA(?,?,?)}")) {
			
			stmt.setString(1,null); // OUT - Erro
			stmt.setString(2, entidade.getConj_cobranca()); // INOUT - conj_cobranca 
			stmt.setString(3, entidade.getDescricao()); // INOUT - descricao

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // OUT - Erro
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // INOUT - conj_cobranca
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // INOUT - descricao
			
			stmt.execute();
	        
	        erro = stmt.getString(1);
	        entidade.setConj_cobranca(stmt.getString(2));
	        entidade.setDescricao(stmt.getString(3));

	        return erro;
	        
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
	/**
	 * Same call shape as executePrI, but only the error text is read back. The entity is left as
	 * it was.
	 */
	@Override
	protected String executePoI(Ly_def_conj_cobranca entidade) {
		
		if(!existeEP("a_APoI_LY_DEF_CONJ_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DEF_CONJ_COBRANCA(?,?,?)}")) {
			
			stmt.setString(1,null); // OUT - Erro
			stmt.setString(2, entidade.getConj_cobranca()); // IN - conj_cobranca 
			stmt.setString(3, entidade.getDescricao()); // IN - descricao

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // OUT - Erro
			
			stmt.execute();
	        
	        erro = stmt.getString(1);

	        return erro;
	        
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
	/**
	 * The method takes the new entity first, but the procedure receives the old values in
	 * positions 2 and 3 (IN only) and the new values in 4 and 5. Only positions 4 and 5 are read
	 * back, into entidadeNova. The error text from parameter 1 is the return value, and null is
	 * returned when existeEP does not report the procedure.
	 */
	@Override
	protected String executePrU(Ly_def_conj_cobranca entidadeNova, Ly_def_conj_cobranca entidadeVelha) {
		
		if(!existeEP("a_APrU_LY_DEF_CONJ_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DEF_CONJ_COBRANCA(?,?,?,?,?)}")) {
			
			stmt.setString(1,null); // OUT - Erro
			stmt.setString(2,entidadeVelha.getConj_cobranca()); // IN - conj_cobranca
			stmt.setString(3,entidadeVelha.getDescricao()); // IN - descricao
			
			stmt.setString(4,entidadeNova.getConj_cobranca()); // INOUT - conj_cobranca
			stmt.setString(5,entidadeNova.getDescricao()); // INOUT - descricao

			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // OUT - Erro
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // INOUT - conj_cobranca
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // INOUT - descricao
			
			stmt.execute();
	        
	        erro = stmt.getString(1);
	        entidadeNova.setConj_cobranca(stmt.getString(4));
	        entidadeNova.setDescricao(stmt.getString(5));

	        return erro;
	        
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
	/**
	 * Same parameter layout as executePrU, but every data parameter is IN. Only the error text is
	 * read, and neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_def_conj_cobranca entidadeNova, Ly_def_conj_cobranca entidadeVelha) {
		
		if(!existeEP("a_APoU_LY_DEF_CONJ_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DEF_CONJ_COBRANCA(?,?,?,?,?)}")) {
			
			stmt.setString(1,null); // OUT - Erro
			stmt.setString(2,entidadeVelha.getConj_cobranca()); // IN - conj_cobranca
			stmt.setString(3,entidadeVelha.getDescricao()); // IN - descricao
			
			stmt.setString(4,entidadeNova.getConj_cobranca()); // IN - conj_cobranca
			stmt.setString(5,entidadeNova.getDescricao()); // IN - descricao

			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // OUT - Erro
			
			stmt.execute();
	        
	        erro = stmt.getString(1);

	        return erro;
	        
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	
	/**
	 * As in executePrI, the values returned in parameters 2 and 3 are written back onto entidade.
	 */
	@Override
	protected String executePrD(Ly_def_conj_cobranca entidade) {
		
		if(!existeEP("a_APrD_LY_DEF_CONJ_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DEF_CONJ_COBRANCA(?,?,?)}")) {
			
			stmt.setString(1,null); // OUT - Erro
			stmt.setString(2, entidade.getConj_cobranca()); // INOUT - conj_cobranca 
			stmt.setString(3, entidade.getDescricao()); // INOUT - descricao

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // OUT - Erro
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // INOUT - conj_cobranca
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // INOUT - descricao
			
			stmt.execute();
	        
	        erro = stmt.getString(1);
	        entidade.setConj_cobranca(stmt.getString(2));
	        entidade.setDescricao(stmt.getString(3));

	        return erro;
	        
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
	/**
	 * Only the error text is read. The entity is not updated.
	 */
	@Override
	protected String executePoD(Ly_def_conj_cobranca entidade) {
		
		if(!existeEP("a_APoD_LY_DEF_CONJ_COBRANCA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DEF_CONJ_COBRANCA(?,?,?)}")) {
			
			stmt.setString(1,null); // OUT - Erro
			stmt.setString(2, entidade.getConj_cobranca()); // IN - conj_cobranca 
			stmt.setString(3, entidade.getDescricao()); // IN - descricao

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // OUT - Erro
			
			stmt.execute();
	        
	        erro = stmt.getString(1);

	        return erro;
	        
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
}
