/*
 * Holds the persistence rules for the LY_DEF_CONJ_RESP_FINAN table, which has a code of up to 20
 * characters and a description of up to 100. The ServicoDAO base drives it: validarCampos,
 * validarPrimaryKey and validarReferencias reject bad input by throwing LyceumException with text
 * from getErrorMessage, and the execute hooks call optional stored procedures around insert,
 * update and delete. PrI, PrU and PrD can rewrite the entity through in-out parameters, while PoI,
 * PoU and PoD only return an error string. Each hook checks existeEP first and returns null when
 * that check fails.
 */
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
import techne.lyceum.nucleo.tabela.Ly_def_conj_resp_finan;

public abstract class ServicoDefConjRespFinanDAOBase extends ServicoDAO<Ly_def_conj_resp_finan>{
	
	public String getTabela() {
		return "LY_DEF_CONJ_RESP_FINAN";
	}
	
	/**
	 * Builds a new list on each call, with one DataMap per column keyed by nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes 20 and 100 are the same limits that validarTamanhoCampos
	 * enforces, so change them together.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<>();
		
		DataMap conj_resp_finan = new DataMap();
		conj_resp_finan.put("nomeColuna", "CONJ_RESP_FINAN");
		conj_resp_finan.put("tipoColuna", "T_CODIGO");
		conj_resp_finan.put("tamanhoColuna", 20);
		listaColunas.add(conj_resp_finan);
	
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
	
		
		return listaColunas;
	}
	
	/**
	 * Facilita o recebimento do valor da chave do ServicoDefConjRespFinan
	 */
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum, and a lookup that returns the key itself
		// counts as not found, so the built-in Portuguese text is used. For example, if the
		// catalogue has no entry for the missing-code key, the result is "Campo conj_resp_finan
		// não informado."
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.campo.conj_resp_finan.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo conj_resp_finan não informado.";
		}
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.tamanho.campo.conj_resp_finan.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo conj_resp_finan não permitido.";
		}
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.defconjrespfinan.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "DefConjRespFinan não cadastrado.";
		}
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.defconjrespfinan.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "DefConjRespFinan já cadastrado.";
		}
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.remocao.nao.permitida.existe.defconjrespfinan.associado.a.conjrespfinan")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe DefConjRespFinan associado a ConjRespFinan.";
		}
		if (chave.equals("lyceum.ly_def_conj_resp_finan.cadastro.alteracao.nao.permitida.existe.defconjrespfinan.associado.a.conjrespfinan")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe DefConjRespFinan associado a ConjRespFinan.";
		}
		// Unknown keys come back unchanged, so a caller whose key matches no branch gets the raw
		// key as its message.
		return chave;
	}
	
	
	/**
	 * Método que valida se não existe campo vazio/null nas entidades
	 */
	protected void validarNull(Ly_def_conj_resp_finan entidade,boolean validaIdentity) {
		// Only conj_resp_finan is required here; descricao may be null or empty.
		if (Validacoes.ehNullOuVazio(entidade.getConj_resp_finan()))
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro.campo.conj_resp_finan.nao.informado"));
	}
	
	/**
	 * Método que valida os tamanhos dos campos
	 */
	protected void validarTamanhoCampos(Ly_def_conj_resp_finan entidade) {
		// Null fields pass this check and are left to validarNull. A 21-character code or a
		// 101-character description is rejected.
		if (entidade.getConj_resp_finan() != null && entidade.getConj_resp_finan().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro.tamanho.campo.conj_resp_finan.nao.permitido"));
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
	
	/**
	 * Método que valida todos os campos das entidades de acordo com a operação executada
	 */
	@Override
	protected void validarCampos(Ly_def_conj_resp_finan entidadeVelha ,  Ly_def_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks
		// both, new first, so the first failure reported concerns the new values. Any other
		// operation passes with no checks.
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Método que valida as chaves primárias das entidades de acordo com a operação executada
	 */
	@Override
	protected void validarPrimaryKey(Ly_def_conj_resp_finan entidadeVelha ,  Ly_def_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that already exists; a null or absent key reports
		// nao.cadastrado.
		if(operacao == OperacaoDAO.REMOCAO){
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_def_conj_resp_finan.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro.defconjrespfinan.nao.cadastrado"));
		}
		if (operacao == OperacaoDAO.ALTERACAO){
			// On alteration a null key skips the lookup, and only a non-null key missing from the
			// table fails.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_def_conj_resp_finan.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro.defconjrespfinan.nao.cadastrado"));
		}
		if (operacao == OperacaoDAO.INSERCAO){
			// Insertion reverses the test: a non-null key that is already present fails with
			// ja.cadastrado, and a null key is not looked up.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_def_conj_resp_finan.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro.defconjrespfinan.ja.cadastrado"));
		}
	}
	
	/**
	 * Blocks removal while any LY_CONJ_RESP_FINAN row still uses the old code; every other
	 * operation does nothing here.
	 */
	protected void validarReferenceFkLyConjConjRespLyDefC(Ly_def_conj_resp_finan entidadeVelha ,  Ly_def_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = ""
			 	 + " SELECT DISTINCT 1"
			
			 	 + " FROM"
			 	 + " LY_CONJ_RESP_FINAN"
			
			 	 + " WHERE "
				 + " LY_CONJ_RESP_FINAN.CONJ_RESP_FINAN = :conj_resp_finan ";
			// The code goes in through the :conj_resp_finan placeholder, not into the SQL text.
			Map<String, Object> params = new HashMap<>();
			params.put("conj_resp_finan", entidadeVelha.getConj_resp_finan());
			// The message key is built from the operation's lowercased string form, which selects
			// among the per-operation texts in getErrorMessage; a key with no match is returned
			// raw as the message.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_resp_finan.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.defconjrespfinan.associado.a.conjrespfinan"));
		}
	}
	
	/**
	 * Método que valida itens relacionados às entidades
	 * Ao validar vários campos chamar um método para cada "referência"
	 */
	@Override
	protected void validarReferencias(Ly_def_conj_resp_finan entidadeVelha ,  Ly_def_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
		// This table has only one reference check, so the call delegates directly; further
		// references would each add their own call here.
		validarReferenceFkLyConjConjRespLyDefC(entidadeVelha,  entidadeNova, operacao);
	}
	
	
	@Override
	protected String executePrI( Ly_def_conj_resp_finan entidade) {
		// If existeEP says the procedure is absent, the method returns null and never touches the
		// database.
		if (!existeEP("a_APrI_LY_DEF_CONJ_RESP_FINAN")) return null;
		// The repository owns the connection; try-with-resources closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DEF_CONJ_RESP_FINAN(?,?,?)}")) {
			// Position 1 is sent as null and brings back the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_resp_finan());
			stmt.setString(3, entidade.getDescricao());
			// Positions 2 and 3 are also registered as outputs, which makes them in-out so the
			// procedure can change the values.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's values, including any null, replace the entity's fields.
			entidade.setConj_resp_finan(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying its message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns the text from position 1, or null if the procedure left it as SQL NULL.
		return erro;
	}
	
	@Override
	protected String executePoI(Ly_def_conj_resp_finan entidade) {
		if (!existeEP("a_APoI_LY_DEF_CONJ_RESP_FINAN")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DEF_CONJ_RESP_FINAN(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_resp_finan());
			stmt.setString(3, entidade.getDescricao());
			// Only position 1 is an output, so the entity is left as it was.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	
	@Override
	protected String executePrU(Ly_def_conj_resp_finan entidadeNova, Ly_def_conj_resp_finan entidadeVelha) {
		if (!existeEP("a_APrU_LY_DEF_CONJ_RESP_FINAN")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The old values in positions 2 and 3 are inputs only, while the new values in positions 4
		// and 5 are in-out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DEF_CONJ_RESP_FINAN(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConj_resp_finan());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getConj_resp_finan());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova takes the procedure's values; entidadeVelha keeps its own.
			entidadeNova.setConj_resp_finan(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	
	@Override
	protected String executePoU(Ly_def_conj_resp_finan entidadeNova, Ly_def_conj_resp_finan entidadeVelha) {
		if (!existeEP("a_APoU_LY_DEF_CONJ_RESP_FINAN")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DEF_CONJ_RESP_FINAN(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConj_resp_finan());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getConj_resp_finan());
			stmt.setString(5, entidadeNova.getDescricao());
			// Uses the same five-argument layout as executePrU, but only the error text in
			// position 1 is read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	
	@Override
	protected String executePrD(Ly_def_conj_resp_finan entidade) {
		if (!existeEP("a_APrD_LY_DEF_CONJ_RESP_FINAN")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// As in executePrI, positions 2 and 3 are in-out, so the procedure can rewrite the entity
		// about to be deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DEF_CONJ_RESP_FINAN(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_resp_finan());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setConj_resp_finan(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	
	@Override
	protected String executePoD(Ly_def_conj_resp_finan entidade) {
		if (!existeEP("a_APoD_LY_DEF_CONJ_RESP_FINAN")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DEF_CONJ_RESP_FINAN(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_resp_finan());
			stmt.setString(3, entidade.getDescricao());
			// Only the error text is read, and the entity is not changed.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
