/*
 * Validates rows of LY_LINGUA_CONCURSO, whose key is a CONCURSO code and a LINGUA code of up to 20
 * characters each, and runs the table's optional stored procedures. The validar methods check
 * required fields, length limits, key existence, and references to LY_CONCURSO and LY_LINGUA_VEST.
 * Each stops at the first failure by throwing LyceumException with text from getErrorMessage. The
 * execute methods call the before and after procedures for insert, update and delete only when
 * existeEP reports them, and return the procedure's first output parameter as error text. The
 * before-insert, before-update and before-delete variants also copy key values written by the
 * procedure back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_lingua_concurso;

public abstract class ServicoLinguaConcursoDAOBase extends ServicoDAO<Ly_lingua_concurso>{
	
	public String getTabela(){
		return "LY_LINGUA_CONCURSO";
	}
	
	/**
	 * Describes the two key columns in the same order the procedures receive them, each a T_CODIGO
	 * of size 20, which matches the limit enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas(){
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
	
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO"); //identifier
		concurso.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(concurso);
		DataMap lingua = new DataMap();
		lingua.put("nomeColuna", "LINGUA");
		lingua.put("tipoColuna", "T_CODIGO"); //identifier
		lingua.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(lingua);
				
		return listaColunas;
	}
	
	/**
	 * For each known key it asks MensagemLyceum for a text and falls back to a built-in Portuguese
	 * text. Unknown keys come back unchanged, so a caller always gets a non-null string for a
	 * non-null key.
	 */
	public String getErrorMessage(String chave){

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.campo.concurso.nao.informado")){
			// A lookup result equal to the key itself is treated as no entry, and the hard-coded
			// default is returned instead.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo concurso não informado.";
		}
		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.tamanho.campo.concurso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso não permitido.";
		}
		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.campo.lingua.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo lingua não informado.";
		}
		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.tamanho.campo.lingua.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lingua não permitido.";
		}

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.linguaconcurso.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "LinguaConcurso não cadastrado.";
		}

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.linguaconcurso.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "LinguaConcurso já cadastrado.";
		}
		

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.linguaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Concurso associado a LinguaConcurso.";
		}
		

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.linguaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Concurso associado a LinguaConcurso.";
		}
		

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.insercao.nao.permitida.nao.existe.linguavest.associado.a.linguaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe LinguaVest associado a LinguaConcurso.";
		}
		

		if(chave.equals("lyceum.ly_lingua_concurso.cadastro.alteracao.nao.permitida.nao.existe.linguavest.associado.a.linguaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe LinguaVest associado a LinguaConcurso.";
		}
		
		
		// Reached for any key not listed above, including keys built by the foreign-key checks for
		// operations other than insert and update.
		return chave;
	}

	/**
	 * Concurso is checked before lingua, so a row missing both reports only the concurso message.
	 */
	protected void validarNull(Ly_lingua_concurso entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getConcurso())){
			throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.campo.concurso.nao.informado"));
		} if(Validacoes.ehNullOuVazio(entidade.getLingua())){
			throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.campo.lingua.nao.informado"));
		}
	}
	
	/**
	 * Null values are skipped here because validarNull covers them. A 21-character concurso
	 * throws, while a 20-character one passes.
	 */
	protected void validarTamanhoCampos(Ly_lingua_concurso entidade) {
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.tamanho.campo.concurso.nao.permitido"));
		} if (entidade.getLingua() != null && entidade.getLingua().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.tamanho.campo.lingua.nao.permitido"));
		}
	}
	
	@Override
	protected void validarCampos(Ly_lingua_concurso entidadeVelha, Ly_lingua_concurso entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO){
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
	protected void validarPrimaryKey(Ly_lingua_concurso entidadeVelha, Ly_lingua_concurso entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_lingua_concurso.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.linguaconcurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null)
					&& (!getRepositorio().existePK(entidadeNova.getPK(), Ly_lingua_concurso.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.linguaconcurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& (getRepositorio().existePK(entidadeNova.getPK(), Ly_lingua_concurso.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lingua_concurso.cadastro.linguaconcurso.ja.cadastrado"));
			}
		}
	}

	/**
	 * Applies only to insert and update. A null concurso is not checked here, since validarNull
	 * rejects it earlier in the validation flow.
	 */
	protected void validarForeignKeyFkLyLinguaConcursoConcurso(Ly_lingua_concurso entidadeVelha, Ly_lingua_concurso entidadeNova, OperacaoDAO operacao) {

		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getConcurso() == null){
				return;
			}
			// On update, an unchanged concurso skips the query, because the existing reference was
			// already valid. For example, old "C1" and new "C1" return at once.
			if(operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())){
				return;
			}

			
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ";
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("concurso", entidadeNova.getConcurso());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key embeds the operation's lowercased text. An operation whose text is
				// INSERCAO yields the "insercao.nao.permitida" key handled by getErrorMessage, and
				// ALTERACAO yields the "alteracao" one.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lingua_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.concurso.associado.a.linguaconcurso").toString()));
			}
		}
	}
	/**
	 * Mirrors the concurso check, but looks up the lingua in LY_LINGUA_VEST, with the same skips
	 * for a null value or an unchanged value on update.
	 */
	protected void validarForeignKeyFkLyLinguaConcursoLingua(Ly_lingua_concurso entidadeVelha, Ly_lingua_concurso entidadeNova, OperacaoDAO operacao) {

		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getLingua() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getLingua().equals(entidadeVelha.getLingua())){
				return;
			}

			
			String query = " SELECT DISTINCT 1 FROM LY_LINGUA_VEST WHERE  LY_LINGUA_VEST.LINGUA = :lingua ";
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("lingua", entidadeNova.getLingua());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lingua_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.linguavest.associado.a.linguaconcurso").toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_lingua_concurso entidadeVelha, Ly_lingua_concurso entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyLinguaConcursoConcurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLinguaConcursoLingua(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ly_lingua_concurso entidade) {
		if(!existeEP("a_APrI_LY_LINGUA_CONCURSO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// try-with-resources closes the statement on every path. The connection comes from the
		// repository and is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LINGUA_CONCURSO(?,?,?)}")) {
			stmt.setString(1, null); //OUT
			stmt.setString(2, entidade.getConcurso()); //OUT
			stmt.setString(3, entidade.getLingua()); //OUT
			// Registering parameters 2 and 3 as output after setting them makes them in-out, so
			// the procedure can rewrite the key before the insert.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The entity's concurso and lingua are replaced by whatever the procedure returned,
			// including null if it cleared them.
			entidade.setConcurso(stmt.getString(2));
			entidade.setLingua(stmt.getString(3));

			return erro;

		} catch (SQLException e) {
			// Every SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePoI(Ly_lingua_concurso entidade) {
		if(!existeEP("a_APoI_LY_LINGUA_CONCURSO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LINGUA_CONCURSO(?,?,?)}")) {
			stmt.setString(1, null); //OUT
			stmt.setString(2, entidade.getConcurso()); //IN
			stmt.setString(3, entidade.getLingua()); //IN
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			// As in the other hooks, the SQLException message is passed on unchanged in a
			// TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU(Ly_lingua_concurso entidadeNova, Ly_lingua_concurso entidadeVelha){
		if(!existeEP("a_APrU_LY_LINGUA_CONCURSO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LINGUA_CONCURSO(?,?,?,?,?)}")) {
			stmt.setString(1, null); //OUT
			stmt.setString(2, entidadeVelha.getConcurso()); //IN
			stmt.setString(3, entidadeVelha.getLingua()); //IN
			stmt.setString(4, entidadeNova.getConcurso()); //OUT
			stmt.setString(5, entidadeNova.getLingua()); //OUT
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only positions 1, 4 and 5 are registered, so positions 2 and 3 stay pure inputs and
			// entidadeVelha is never modified.
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidadeNova.setConcurso(stmt.getString(4));
			entidadeNova.setLingua(stmt.getString(5));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePoU(Ly_lingua_concurso entidadeNova, Ly_lingua_concurso entidadeVelha){
		if(!existeEP("a_APoU_LY_LINGUA_CONCURSO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LINGUA_CONCURSO(?,?,?,?,?)}")) {
			stmt.setString(1, null); //OUT
			stmt.setString(2, entidadeVelha.getConcurso()); //IN
			stmt.setString(3, entidadeVelha.getLingua()); //IN
			stmt.setString(4, entidadeNova.getConcurso()); //IN
			stmt.setString(5, entidadeNova.getLingua()); //IN
			stmt.registerOutParameter(1, Types.VARCHAR);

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
	protected String executePrD(Ly_lingua_concurso entidade) {
		if(!existeEP("a_APrD_LY_LINGUA_CONCURSO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LINGUA_CONCURSO(?,?,?)}")) {
			stmt.setString(1, null); //OUT
			stmt.setString(2, entidade.getConcurso()); //OUT
			stmt.setString(3, entidade.getLingua()); //OUT
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The returned values overwrite the entity's key, the same way executePrI does.
			entidade.setConcurso(stmt.getString(2));
			entidade.setLingua(stmt.getString(3));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePoD(Ly_lingua_concurso entidade) {
		if(!existeEP("a_APoD_LY_LINGUA_CONCURSO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LINGUA_CONCURSO(?,?,?)}")) {
			stmt.setString(1, null); //OUT
			stmt.setString(2, entidade.getConcurso()); //IN
			stmt.setString(3, entidade.getLingua()); //IN
			stmt.registerOutParameter(1, Types.VARCHAR);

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
	
}
