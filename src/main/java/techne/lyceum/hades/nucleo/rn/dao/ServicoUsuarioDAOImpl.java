/*
 * Stores and reads HD_USUARIO rows with hand-written SQL run through the injected Repositorio, and
 * wraps each insert or update in the hook sequence inherited from ServicoUsuarioDAOBase.
 * incluirUsuario and alterarUsuario run the same steps in a fixed order: preOperacao,
 * validarOperacao, the pre hook, the field and key validations, the write, a reselect of the
 * stored row, the post hook and posOperacao. The first error stops the sequence. Passwords are
 * encrypted and decrypted inside the database by dbo.Crypt and dbo.Decrypt. The lookups for
 * sectors, systems and a user's connection rows use the same repository.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.TechneException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoUsuarioDAOBase;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

@Service("ServicoUsuarioDAO")
public class ServicoUsuarioDAOImpl extends ServicoUsuarioDAOBase implements ServicoUsuarioDAO {

	@Autowired
	private Repositorio repositorio;
	
	//Pré-operação.
	@Override
	protected void preOperacao(Hd_usuario entidadeVelha, Hd_usuario entidadeNova, OperacaoDAO operacao) {
		//Valida senha e confirmação de senha quando a operação for inclusão
		if(operacao == OperacaoDAO.INSERCAO){
			// On insert both fields are required, and this check runs before the equality test
			// below.
			if(Validacoes.ehNullOuVazio(entidadeNova.getString("SENHA"))) throw new LyceumException("Informe uma senha");
			if(Validacoes.ehNullOuVazio(entidadeNova.getString("CONFIRMAR_SENHA"))) throw new LyceumException("Informe a confirma\u00e7\u00e3o de senha");
		}
		
		//Valida a data de alteração e a confirmação de senha quando a operação for inclusão ou alteração
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// The password-change date is set on every insert. On an update it is set only when a
			// new password was typed; otherwise the entity keeps whatever date it already carries.
			if(operacao == OperacaoDAO.INSERCAO || !Validacoes.ehNullOuVazio(entidadeNova.getString("SENHA")))
				entidadeNova.setData_alteracao_senha(new Date());
			
			// Only a non-empty password is compared, so an update with both fields blank passes;
			// String.equals makes the comparison case-sensitive.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getString("SENHA")) && !entidadeNova.getString("SENHA").equals(entidadeNova.getString("CONFIRMAR_SENHA")))
				throw new LyceumException("A confirma\u00e7\u00e3o de senha n\u00e3o confere.");
		}
	}
	
	//Operações de validação.
	@Override
	@Transactional
	protected void validarOperacao(Hd_usuario entidadeVelha, Hd_usuario entidadeNova, OperacaoDAO operacao) {
		//Na alteração, mantém a senha atual se nenhuma for informada e impede repetir a senha antiga
		if(operacao == OperacaoDAO.ALTERACAO){
			// The database decrypts the stored password so it can be compared as plain text with
			// the new one.
			String sql = "SELECT dbo.Decrypt(SENHA) AS SENHA_ANTIGA \n" +
						 " FROM HD_USUARIO \n" +
						 " WHERE USUARIO = :usuario";
			DataMap params = new DataMap();
			params.put("usuario", entidadeNova.getUsuario());
			DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
			
			// A blank password on update is replaced by the stored one. The UPDATE always sets
			// SENHA = dbo.Crypt(:senha), so this writes the same password back instead of blanking
			// it. preOperacao has already run, so its date stamp and confirmation check saw the
			// blank value.
			if(Validacoes.ehNullOuVazio(entidadeNova.getSenha()))
				entidadeNova.setSenha(retorno.getString("SENHA_ANTIGA"));
			else if(!Validacoes.ehNullOuVazio(retorno.getString("SENHA_ANTIGA")) && retorno.getString("SENHA_ANTIGA").equals(entidadeNova.getString("SENHA")))
				throw new LyceumException("A senha nova n\u00e3o pode ser igual a senha antiga.");
		}
	}
	
	@Override
	public DataMap listarUsuario(String usuario) {
		// When the LEFT JOIN finds no sector, U.SETOR + ' - ' + SE.NOME is NULL and ISNULL falls
		// back to the bare code. For example, SETOR 'A1' with no HD_SETOR row gives 'A1', and with
		// a row named 'Vendas' gives 'A1 - Vendas'. WHERE 1 = 1 lets the optional filter be
		// appended with AND.
		String sql = "SELECT U.*, dbo.Decrypt(SENHA) AS SENHA_ANTIGA, ISNULL(U.SETOR + ' - ' + SE.NOME, U.SETOR) AS descSetor, ISNULL(U.SIS + ' - ' + SI.NOME, U.SIS) AS descSistema \n" +
					 " FROM HD_USUARIO U \n" + 
					 " LEFT JOIN HD_SETOR SE ON SE.SETOR = U.SETOR \n" + 
					 " LEFT JOIN HD_SISTEMA SI ON SI.SIS = U.SIS \n" +
					 " WHERE 1 = 1";
		DataMap params = new DataMap();
		
		//Filtro por código
		if(!Validacoes.ehNullOuVazio(usuario)){
			// A null or empty usuario adds no filter, so the query runs over every user.
			sql += " AND U.USUARIO = :usuario";		
			params.put("usuario", usuario);
		}
			
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}
	
	@Override
	@Transactional
	public Hd_usuario incluirUsuario(Hd_usuario novo) {
		Hd_usuario ret = null;
		try {
			// preOperacao runs first so the password checks see the caller's values; on insert,
			// validarOperacao in this class does nothing.
			preOperacao(null, novo, OperacaoDAO.INSERCAO);
			validarOperacao(null, novo, OperacaoDAO.INSERCAO);
			// The pre hook reports failure by returning a non-empty message, which becomes an
			// exception before any SQL runs.
			String erroPre = executePrI(novo);
			if(!Validacoes.ehNullOuVazio(erroPre))
				throw new TechneException(erroPre);
			
			validarCampos(null, novo, OperacaoDAO.INSERCAO);
			validarPrimaryKey(null, novo, OperacaoDAO.INSERCAO);
			validarUniqueKey(null, novo, OperacaoDAO.INSERCAO);
			validarForeignKey(null, novo, OperacaoDAO.INSERCAO);
			validarReferencias(null, novo, OperacaoDAO.INSERCAO);
			
			String sqlInsert = "INSERT INTO HD_USUARIO(USUARIO, PADRAO, NOME, SENHA, MATRICULA, PRIVILEGIADO, HABILITADO, SETOR, SIS, DATA_ALTERACAO_SENHA, ALTERAR_SENHA, WINUSUARIO) \n" +
					 " VALUES(:usuario, :padrao, :nome, dbo.Crypt(:senha), :matricula, :privilegiado, :habilitado, :setor, :sis, :dataAlteracaoSenha, :alterarSenha, :winusuario)";
			Map<String, Object> parsInsert = new HashMap<String, Object>();
			parsInsert.put("usuario", novo.getUsuario());
			parsInsert.put("padrao", novo.getPadrao());
			parsInsert.put("nome", novo.getNome());
			// The password goes in as plain text and dbo.Crypt in the statement encrypts it inside
			// the database.
			parsInsert.put("senha", novo.getSenha());
			parsInsert.put("matricula", novo.getMatricula());
			parsInsert.put("privilegiado", novo.getPrivilegiado());
			parsInsert.put("habilitado", novo.getHabilitado());
			parsInsert.put("setor", novo.getSetor());
			parsInsert.put("sis", novo.getSis());
			parsInsert.put("dataAlteracaoSenha", novo.getData_alteracao_senha());
			parsInsert.put("alterarSenha", novo.getAlterar_senha());
			parsInsert.put("winusuario", novo.getWinusuario());
			repositorio.executaSQL(sqlInsert, parsInsert);
			
			String sqlSelect = "SELECT * \n" +
							   " FROM HD_USUARIO \n" +
							   " WHERE USUARIO = :usuario";
			Map<String, Object> parsSelect = new HashMap<String, Object>();
			parsSelect.put("usuario", novo.getUsuario());
			// The stored row is read back so the returned entity holds database values, including
			// the encrypted SENHA instead of the plain one passed in.
			ret = repositorio.buscarResultadoUnicoSQLDTO(sqlSelect, parsSelect, Hd_usuario.class);
			
			// The post hook receives novo, while posOperacao below receives the reselected row.
			String erroPos = executePoI(novo);
			if(!Validacoes.ehNullOuVazio(erroPos))
				throw new TechneException(erroPos);
			
			posOperacao(null, ret, OperacaoDAO.INSERCAO);
		} catch (Exception e) {
			// TechneException passes through unchanged and anything else is wrapped in
			// RuntimeException. The caller therefore always sees an unchecked exception, which
			// Spring's default rule uses to roll back the transaction.
			if(e instanceof TechneException) throw (TechneException)e;
			throw new RuntimeException(e);
		}
		
		return ret;
	}
	@Override
	@Transactional
	public Hd_usuario alterarUsuario(Hd_usuario velho, Hd_usuario novo) {
		Hd_usuario ret = null;
		try {
			// Same sequence as incluirUsuario, except that validarOperacao may fill a blank
			// password from the database before the update.
			preOperacao(velho, novo, OperacaoDAO.ALTERACAO);
			validarOperacao(velho, novo, OperacaoDAO.ALTERACAO);
			String erroPre = executePrU(novo, velho);
			if(!Validacoes.ehNullOuVazio(erroPre))
				throw new TechneException(erroPre);
			
			validarCampos(velho, novo, OperacaoDAO.ALTERACAO);
			validarPrimaryKey(velho, novo, OperacaoDAO.ALTERACAO);
			validarUniqueKey(velho, novo, OperacaoDAO.ALTERACAO);
			validarForeignKey(velho, novo, OperacaoDAO.ALTERACAO);
			validarReferencias(velho, novo, OperacaoDAO.ALTERACAO);
			
			// Every column is overwritten from novo, so fields the caller left null are written as
			// null; USUARIO is only the key and is never changed here.
			String sqlInsert = "UPDATE HD_USUARIO SET PADRAO = :padrao, NOME = :nome, MATRICULA = :matricula, PRIVILEGIADO = :privilegiado, HABILITADO = :habilitado, SETOR = :setor, SIS = :sis, DATA_ALTERACAO_SENHA = :dataAlteracaoSenha, ALTERAR_SENHA = :alterarSenha, WINUSUARIO = :winusuario, SENHA = dbo.Crypt(:senha)" +
					 " WHERE USUARIO = :usuario";
			Map<String, Object> parsInsert = new HashMap<String, Object>();
			parsInsert.put("usuario", novo.getUsuario());
			parsInsert.put("padrao", novo.getPadrao());
			parsInsert.put("nome", novo.getNome());
			parsInsert.put("senha", novo.getSenha());
			parsInsert.put("matricula", novo.getMatricula());
			parsInsert.put("privilegiado", novo.getPrivilegiado());
			parsInsert.put("habilitado", novo.getHabilitado());
			parsInsert.put("setor", novo.getSetor());
			parsInsert.put("sis", novo.getSis());
			parsInsert.put("dataAlteracaoSenha", novo.getData_alteracao_senha());
			parsInsert.put("alterarSenha", novo.getAlterar_senha());
			parsInsert.put("winusuario", novo.getWinusuario());
			repositorio.executaSQL(sqlInsert, parsInsert);
			
			String sqlSelect = "SELECT * \n" +
							   " FROM HD_USUARIO \n" +
							   " WHERE USUARIO = :usuario";
			Map<String, Object> parsSelect = new HashMap<String, Object>();
			parsSelect.put("usuario", novo.getUsuario());
			ret = repositorio.buscarResultadoUnicoSQLDTO(sqlSelect, parsSelect, Hd_usuario.class);
			
			// The post hook takes (novo, velho), the reverse of the order posOperacao uses.
			String erroPos = executePoU(novo, velho);
			if(!Validacoes.ehNullOuVazio(erroPos))
				throw new TechneException(erroPos);
			
			posOperacao(velho, ret, OperacaoDAO.ALTERACAO);
		} catch (Exception e) {
			if(e instanceof TechneException) throw (TechneException)e;
			throw new RuntimeException(e);
		}
		
		return ret;
	}
	
	@Override
	public List<DataMap> listarSetores(){
		// descricao joins code and name, e.g. '01 - name', and rows are ordered by code.
		String sql = "SELECT SETOR, SETOR + ' - ' + NOME AS descricao \n" +
					 " FROM HD_SETOR \n" +
					 " ORDER BY SETOR";

		return repositorio.buscarSqlMap(sql);
	}
	@Override
	public List<DataMap> listarSistemas(){
		String sql = "SELECT SIS, SIS + ' - ' + NOME AS descricao \n" +
					 " FROM HD_SISTEMA  \n" +
					 " ORDER BY SIS";

		return repositorio.buscarSqlMap(sql);
	}

	@Override
	public boolean existeConexao(String usuario) {
		String sql = "SELECT DSN \n" +
					 " FROM LY_CONEXOES_USUARIO \n" +
					 " WHERE USUARIO = :usuario";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("usuario", usuario);
		// Any row for the user counts as a connection; a null or empty result means there is none.
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, pars);
		if(retorno != null && !retorno.isEmpty())
			return true;
		
		return false;
	}

	@Override
	public void removeConexao(String usuario) {
		// Removes all of the user's connection rows in one statement.
		String sql = "DELETE FROM LY_CONEXOES_USUARIO \n" +
					 " WHERE USUARIO = :usuario";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("usuario", usuario);
		
		repositorio.executaSQL(sql, pars);
	}

}
