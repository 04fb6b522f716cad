/*
 * Supplies the table-specific rules for LY_USUARIO_CURSOS rows, each pairing a USUARIO with a
 * CURSO, on top of the generic ServicoDAO. validarCampos, validarPrimaryKey and validarForeignKey
 * check an old and a new Ly_usuario_cursos against the operation kind and throw LyceumException
 * with text resolved by getErrorMessage. The six execute methods call optional stored procedures
 * named after the table, passing the key columns and reading back an error string. Some of them
 * also copy key values returned by the procedure back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_usuario_cursos;

public abstract class ServicoUsuarioCursosDAOBase extends ServicoDAO<Ly_usuario_cursos> {
	
	public String getTabela() {
		return "LY_USUARIO_CURSOS";
	}
	
	
	/**
	 * Describes the two columns with their type and maximum length; the lengths 15 and 20 are the
	 * same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas=new ArrayList<DataMap>();
		
		DataMap usuario=new DataMap();
		usuario.put("nomeColuna","USUARIO");
		usuario.put("tipoColuna","varchar");
		usuario.put("tamanhoColuna",15);
		listaColunas.add(usuario);
		
		DataMap curso=new DataMap();
		curso.put("nomeColuna","CURSO");
		curso.put("tipoColuna","varchar");
		curso.put("tamanhoColuna",20);
		listaColunas.add(curso);

		return listaColunas;
	}
	
	/**
	 * Each known key is first looked up in MensagemLyceum. If the lookup returns the key itself,
	 * no translation was found, so the built-in Portuguese text is used instead. A null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.campo.usuario.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo usuario não informado.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.tamanho.campo.usuario.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo usuario não permitido.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.campo.curso.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curso não informado.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.tamanho.campo.curso.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.usuariocursos.nao.cadastrado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "UsuarioCursos não cadastrado.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.usuariocursos.ja.cadastrado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "UsuarioCursos já cadastrado.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.usuariocursos"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Curso associado a UsuarioCursos.";
				
		if(chave.equals("lyceum.ly_usuario_cursos.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.usuariocursos"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Curso associado a UsuarioCursos.";
				
		// Unknown keys come back unchanged, so the caller's exception shows the raw key rather
		// than failing.
		return chave;
	}
	
	
	protected void validarNull(Ly_usuario_cursos entidade, boolean validaIdentity) {
		// Null or empty values, as judged by Validacoes.ehNullOuVazio, are rejected. Usuario is
		// checked before curso, so when both are missing only the usuario message is reported.
		if(Validacoes.ehNullOuVazio(entidade.getUsuario()))
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.campo.usuario.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.campo.curso.nao.informado"));
	}
	
	
	protected void validarTamanhoCampos(Ly_usuario_cursos entidade) {
		// Example: a 16-character usuario exceeds 15 and is rejected, while exactly 15 characters
		// pass. Null values pass here and are left to validarNull.
		if(entidade.getUsuario() != null && entidade.getUsuario().length()>15)
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.tamanho.campo.usuario.nao.permitido"));
		if(entidade.getCurso() != null && entidade.getCurso().length()>20)
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.tamanho.campo.curso.nao.permitido"));
	}
	
	
	protected void validarCampos(Ly_usuario_cursos entidadeVelha, Ly_usuario_cursos entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks the
		// new entity before the old one, so a fault in both reports the new one. Any other
		// operation is accepted without checks.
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
	
	
	protected void validarPrimaryKey(Ly_usuario_cursos entidadeVelha, Ly_usuario_cursos entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// Removal requires a non-null key that the repository finds, so a null PK also yields
			// the not-registered message.
			if(!(entidadeVelha.getPK()!=null && getRepositorio().existePK(entidadeVelha.getPK(), Ly_usuario_cursos.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.usuariocursos.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null PK skips the lookup; only a non-null key that is absent from
			// the repository is rejected.
			if(entidadeNova.getPK()!=null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_usuario_cursos.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.usuariocursos.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.INSERCAO) {
			// On insertion an existing key is a duplicate, and a null key is not checked.
			if(entidadeNova.getPK()!=null && getRepositorio().existePK(entidadeNova.getPK(), Ly_usuario_cursos.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro.usuariocursos.ja.cadastrado"));
		}
	}
	
	
	protected void validarForeignKeyFkLyUsuarUsuarioCLyCurso(Ly_usuario_cursos entidadeVelha, Ly_usuario_cursos entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null curso skips the lookup; validarNull is what rejects a missing curso.
			if(entidadeNova.getCurso() == null)
				return;
			// na alteração, o curso só é verificado se foi modificado
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				return;
			// Any matching LY_CURSO row makes the check pass; :curso is bound from the params map.
			String query=" SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params=new HashMap<>();
			params.put("curso", entidadeNova.getCurso());
			// The message key is built from the operation's toString in lower case. It matches a
			// key in getErrorMessage only when that text is insercao or alteracao; otherwise the
			// raw key is the message.
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_cursos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curso.associado.a.usuariocursos"));
		}
	}
	
	
	protected void validarForeignKey(Ly_usuario_cursos entidadeVelha, Ly_usuario_cursos entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyUsuarUsuarioCLyCurso(entidadeVelha, entidadeNova, operacao);
	}
	

	protected String executePrI(Ly_usuario_cursos entidade) {
		// When existeEP reports no procedure with this name, null is returned and no call is made.
		if(!existeEP("a_APrI_LY_USUARIO_CURSOS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Try-with-resources closes only the statement, not the connection taken from the
		// repository.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_USUARIO_CURSOS(?,?,?)}")) {
			// Parameter 1 is sent as null and read back as the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getCurso());
			// All three parameters are registered as outputs, so the procedure can return altered
			// usuario and curso values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Those returned values overwrite the entity's fields, even when the procedure leaves
			// them null.
			entidade.setUsuario(stmt.getString(2));
			entidade.setCurso(stmt.getString(3));
			return erro;
		}
		catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	

	protected String executePoI(Ly_usuario_cursos entidade) {
		if(!existeEP("a_APoI_LY_USUARIO_CURSOS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_USUARIO_CURSOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getCurso());
			// Only the error text is read back here; the entity is passed in but not modified.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	

	protected String executePrU(Ly_usuario_cursos entidadeNova, Ly_usuario_cursos entidadeVelha) {
		if(!existeEP("a_APrU_LY_USUARIO_CURSOS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The old key goes in positions 2 and 3 as plain inputs. The new key goes in positions 4
		// and 5, which are registered as outputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_USUARIO_CURSOS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getUsuario());
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeNova.getUsuario());
			stmt.setString(5, entidadeNova.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova receives the procedure's returned key values; entidadeVelha keeps
			// the values it was given.
			entidadeNova.setUsuario(stmt.getString(4));
			entidadeNova.setCurso(stmt.getString(5));
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}


	protected String executePoU(Ly_usuario_cursos entidadeNova, Ly_usuario_cursos entidadeVelha) {
		if(!existeEP("a_APoU_LY_USUARIO_CURSOS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_USUARIO_CURSOS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getUsuario());
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeNova.getUsuario());
			stmt.setString(5, entidadeNova.getCurso());
			// As with executePoI, only the error text is read back and neither entity is changed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}


	protected String executePrD(Ly_usuario_cursos entidade) {
		if(!existeEP("a_APrD_LY_USUARIO_CURSOS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_USUARIO_CURSOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// As in executePrI, the key columns are in/out, so the procedure may rewrite the
			// entity before the error text is returned.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setUsuario(stmt.getString(2));
			entidade.setCurso(stmt.getString(3));
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}


	protected String executePoD(Ly_usuario_cursos entidade) {
		if(!existeEP("a_APoD_LY_USUARIO_CURSOS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_USUARIO_CURSOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getCurso());
			// Only the error text is an output; usuario and curso are sent as inputs and never
			// read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}


}
