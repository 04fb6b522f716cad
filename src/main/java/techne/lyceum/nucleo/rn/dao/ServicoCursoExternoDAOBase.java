/*
 * Validation and stored-procedure hooks for rows of the LY_CURSO_EXTERNO table, built on the
 * generic ServicoDAO for Ly_curso_externo. getTabela and getDefinicaoColunas describe the table
 * and its four text columns with their sizes. The validation methods check the required key, field
 * lengths, primary-key existence and dependent rows in LY_H_CURSOS_CONCL_EXT, and each throws a
 * LyceumException carrying a text from getErrorMessage at the first failure. The execute methods
 * call optional stored procedures named for the table with the entity's column values and return
 * the error text read from the first parameter; some also copy procedure-adjusted values back into
 * the entity.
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
import techne.lyceum.nucleo.tabela.Ly_curso_externo;

/*
 *  Servico DAO para a tabela LY_CURSO_EXTERNO
 */
public abstract class ServicoCursoExternoDAOBase extends ServicoDAO<Ly_curso_externo> {

	public String getTabela() {
		return "LY_CURSO_EXTERNO";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna; the sizes 20, 50, 100 and 100 are the same limits
	 * validarTamanhoCampos enforces, so a change here should be mirrored there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap titulo = new DataMap();
		titulo.put("nomeColuna", "TITULO");
		titulo.put("tipoColuna", "T_ALFAMEDIUM");
		titulo.put("tamanhoColuna", 50);
		listaColunas.add(titulo);

		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);

		DataMap habilitacao = new DataMap();
		habilitacao.put("nomeColuna", "HABILITACAO");
		habilitacao.put("tipoColuna", "T_ALFALARGE");
		habilitacao.put("tamanhoColuna", 100);
		listaColunas.add(habilitacao);

		return listaColunas;
	}


	/**
	 * Maps each known key to a message, preferring the text from MensagemLyceum and falling back
	 * to a built-in Portuguese text; any unknown key is returned as is, and a null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if( chave.equals("lyceum.ly_curso_externo.cadastro.campo.curso.nao.informado")) {
			// A lookup that hands back the key unchanged is treated as having no entry, and only
			// then is the literal below used.
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo curso não informado.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.tamanho.campo.curso.nao.permitido")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo curso não permitido.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.tamanho.campo.titulo.nao.permitido")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo titulo não permitido.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.tamanho.campo.nome.nao.permitido")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo nome não permitido.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.tamanho.campo.habilitacao.nao.permitido")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo habilitacao não permitido.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.cursoexterno.nao.cadastrado")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "CursoExterno não cadastrado.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.cursoexterno.ja.cadastrado")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "CursoExterno já cadastrado.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.remocao.nao.permitida.existe.cursoexterno.associado.a.hcursosconclext")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Remoção não permitida: existe CursoExterno associado a HCursosConclExt.";
			}
		}
		else if( chave.equals("lyceum.ly_curso_externo.cadastro.alteracao.nao.permitida.existe.cursoexterno.associado.a.hcursosconclext")) {
			if( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: existe CursoExterno associado a HCursosConclExt.";
			}
		}
		else {
			// Keys built elsewhere that match none of the branches, for example an alteracao
			// variant with different wording, surface to the user as the raw key text.
			return chave;
		}
	}

	/**
	 * Only CURSO is required, through Validacoes.ehNullOuVazio, so TITULO, NOME and HABILITACAO
	 * may all be null.
	 */
	protected void validarNull(Ly_curso_externo entidade, boolean validaIdentity) {
		// COLUNA CURSO
		if( Validacoes.ehNullOuVazio(entidade.getCurso()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.campo.curso.nao.informado"));
		}
	}

	/**
	 * Checks run in column order and stop at the first violation, so a 21-character CURSO is
	 * reported even if TITULO is also too long; null values skip their length check.
	 */
	protected void validarTamanhoCampos(Ly_curso_externo entidade) {
		// COLUNA CURSO
		if( entidade.getCurso() != null && entidade.getCurso().length() > 20 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// COLUNA TITULO
		if( entidade.getTitulo() != null && entidade.getTitulo().length() > 50 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.tamanho.campo.titulo.nao.permitido"));
		}
		// COLUNA NOME
		if( entidade.getNome() != null && entidade.getNome().length() > 100 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.tamanho.campo.nome.nao.permitido"));
		}
		// COLUNA HABILITACAO
		if( entidade.getHabilitacao() != null && entidade.getHabilitacao().length() > 100 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.tamanho.campo.habilitacao.nao.permitido"));
		}
	}

	/**
	 * Other operation values fall through every branch and pass without any check.
	 */
	protected void validarCampos(Ly_curso_externo entidadeVelha, Ly_curso_externo entidadeNova, OperacaoDAO operacao) {
		if( operacao == OperacaoDAO.INSERCAO ) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if( operacao == OperacaoDAO.REMOCAO ) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// For ALTERACAO the new entity is checked before the old one, so when both are invalid
			// the error raised comes from the new values.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Each operation needs its own rule: removal needs an existing key, alteration rejects only a
	 * non-null key that is absent, and insertion rejects a non-null key that already exists.
	 */
	protected void validarPrimaryKey(Ly_curso_externo entidadeVelha, Ly_curso_externo entidadeNova, OperacaoDAO operacao) {
		if( operacao == OperacaoDAO.REMOCAO ) {
			if( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curso_externo.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.cursoexterno.nao.cadastrado"));
			}
		}
		else if( operacao == OperacaoDAO.ALTERACAO ) {
			// A null key on the new entity passes this check for ALTERACAO, unlike REMOCAO where a
			// null key is rejected.
			if( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curso_externo.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.cursoexterno.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.INSERCAO ) {
			if( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_curso_externo.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro.cursoexterno.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only REMOCAO is checked: removal is refused while any LY_H_CURSOS_CONCL_EXT row still
	 * carries the old CURSO value.
	 */
	protected void validarReferenceFkLyHCurCursoConLyCurso(Ly_curso_externo entidadeVelha, Ly_curso_externo entidadeNova, OperacaoDAO operacao) {
		if( operacao == OperacaoDAO.REMOCAO ) {
			String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL_EXT"+
	                 " WHERE "+
	                 " LY_H_CURSOS_CONCL_EXT.CURSO = :curso ";

	        Map<String, Object> params = new HashMap<String, Object>();
	        params.put("curso", entidadeVelha.getCurso());

	        if( getRepositorio().existeRegistroSql(query.toString(), params) ) {
	        	// The message key is completed with the lower-cased operacao text, so it resolves
	        	// to the remocao entry in getErrorMessage only when that text reads REMOCAO; any
	        	// other text would come back as the raw key.
	        	throw new LyceumException(getErrorMessage("lyceum.ly_curso_externo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.cursoexterno.associado.a.hcursosconclext"));
	        }


		}
	}

	protected void validarReferencias(Ly_curso_externo entidadeVelha, Ly_curso_externo entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyHCurCursoConLyCurso(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Returns null without touching the database when existeEP returns false for the procedure
	 * name; otherwise the returned text is whatever the procedure put in parameter 1.
	 */
	protected String executePrI (Ly_curso_externo entidade) {
		if(!existeEP("a_APrI_LY_CURSO_EXTERNO")) {
			return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the statement is closed by the try block; the connection stays with the repository.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURSO_EXTERNO(?,?,?,?,?)}")) {
			// Parameter 1 goes in as null and is registered as an output so the procedure can
			// report an error text through it.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getNome());
			stmt.setString(5, entidade.getHabilitacao());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Parameters 2 to 5 are in-out, so the procedure's values overwrite all four fields of
			// the entity, including CURSO, and a null written back replaces the caller's value.
			entidade.setCurso(stmt.getString(2));
			entidade.setTitulo(stmt.getString(3));
			entidade.setNome(stmt.getString(4));
			entidade.setHabilitacao(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			// Both branches rethrow the SQLException message as a TechneApplicationException;
			// since the method declares no checked exception, that type must be unchecked.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same call pattern as executePrI, but only parameter 1 is an output, so the entity is left
	 * unchanged and only the error text is read.
	 */
	protected String executePoI (Ly_curso_externo entidade) {
		if(!existeEP("a_APoI_LY_CURSO_EXTERNO")) {
			return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURSO_EXTERNO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getNome());
			stmt.setString(5, entidade.getHabilitacao());
			stmt.registerOutParameter(1,Types.VARCHAR);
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
	 * Parameters 2 to 5 carry the old values as input only, while 6 to 9 carry the new values and
	 * are also outputs.
	 */
	protected String executePrU (Ly_curso_externo entidadeNova, Ly_curso_externo entidadeVelha) {
		if(!existeEP("a_APrU_LY_CURSO_EXTERNO")) {
			return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURSO_EXTERNO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTitulo());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setString(5, entidadeVelha.getHabilitacao());
			stmt.setString(6, entidadeNova.getCurso());
			stmt.setString(7, entidadeNova.getTitulo());
			stmt.setString(8, entidadeNova.getNome());
			stmt.setString(9, entidadeNova.getHabilitacao());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is updated from the procedure's outputs; entidadeVelha keeps the
			// values the caller passed.
			entidadeNova.setCurso(stmt.getString(6));
			entidadeNova.setTitulo(stmt.getString(7));
			entidadeNova.setNome(stmt.getString(8));
			entidadeNova.setHabilitacao(stmt.getString(9));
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
	 * Sends the old values in positions 2 to 5 and the new values in 6 to 9, but reads back only
	 * the error text, so neither entity is changed.
	 */
	protected String executePoU (Ly_curso_externo entidadeNova, Ly_curso_externo entidadeVelha) {
		if(!existeEP("a_APoU_LY_CURSO_EXTERNO")) {
			return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURSO_EXTERNO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTitulo());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setString(5, entidadeVelha.getHabilitacao());
			stmt.setString(6, entidadeNova.getCurso());
			stmt.setString(7, entidadeNova.getTitulo());
			stmt.setString(8, entidadeNova.getNome());
			stmt.setString(9, entidadeNova.getHabilitacao());
			stmt.registerOutParameter(1,Types.VARCHAR);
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
	 * Same in-out layout as executePrI: the four column values returned by the procedure replace
	 * the entity's fields before the error text is returned.
	 */
	protected String executePrD (Ly_curso_externo entidade) {
		if(!existeEP("a_APrD_LY_CURSO_EXTERNO")) {
			return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURSO_EXTERNO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getNome());
			stmt.setString(5, entidade.getHabilitacao());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setTitulo(stmt.getString(3));
			entidade.setNome(stmt.getString(4));
			entidade.setHabilitacao(stmt.getString(5));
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
	 * Passes the entity's four columns as input only and returns the procedure's error text, or
	 * null when existeEP returns false.
	 */
	protected String executePoD (Ly_curso_externo entidade) {
		if(!existeEP("a_APoD_LY_CURSO_EXTERNO")) {
			return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURSO_EXTERNO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTitulo());
			stmt.setString(4, entidade.getNome());
			stmt.setString(5, entidade.getHabilitacao());
			stmt.registerOutParameter(1,Types.VARCHAR);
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
