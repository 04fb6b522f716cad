/*
 * Base data-access logic for the LY_TURMA_UNID_FISICA table, whose rows tie a chave number to
 * curso, unid_fisica, turno, serie and turma codes. It describes the columns, turns message keys
 * into text, and validates entities for insertion, removal and alteration. Validation covers
 * required fields, field lengths, whether the primary key exists, and whether the curso exists in
 * LY_CURSO. The execute methods call optional stored procedures named after the table and
 * operation, using the repository's connection, and return the procedure's message. executePrI,
 * executePrU and executePrD also copy the procedure's output values back into the entity they were
 * given.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_turma_unid_fisica;

public abstract class ServicoTurmaUnidFisicaDAOBase extends	ServicoDAO<Ly_turma_unid_fisica> {
	
	/**
	 * Upper-case table name; the stored procedure names in the execute methods use the same name
	 * as their suffix.
	 */
	public String  getTabela() {
		return "LY_TURMA_UNID_FISICA";		
	}

	/**
	 * Builds a new list on every call, with one DataMap per column in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes (10 for CHAVE, 20 for each code) are the
	 * same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);		
		listaColunas.add(chave);

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);		
		listaColunas.add(curso);

		DataMap unid_fisica = new DataMap();
		unid_fisica.put("nomeColuna", "UNID_FISICA");
		unid_fisica.put("tipoColuna", "T_CODIGO");
		unid_fisica.put("tamanhoColuna", 20);		
		listaColunas.add(unid_fisica);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);		
		listaColunas.add(turno);

		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_CODIGO");
		serie.put("tamanhoColuna", 20);		
		listaColunas.add(serie);

		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);		
		listaColunas.add(turma);

		return listaColunas;
	}
	
	/**
	 * For each known key the text is first looked up through MensagemLyceum. If the lookup returns
	 * the key itself, that is treated as having no translation, and the built-in Portuguese text
	 * is used instead. For example, "...campo.curso.nao.informado" with no entry gives "Campo
	 * curso não informado.". A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {			
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo chave não informado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo chave não permitido."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo curso não informado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo curso não permitido."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.campo.unid_fisica.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo unid_fisica não informado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.unid_fisica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo unid_fisica não permitido."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo turno não informado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo turno não permitido."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo serie não informado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo serie não permitido."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo turma não informado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo turma não permitido."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.turmaunidfisica.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "TurmaUnidFisica não cadastrado."; 							
		} else 
		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.turmaunidfisica.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "TurmaUnidFisica já cadastrado."; 							
		} else 
   		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.turmaunidfisica")) {
   			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Inserção não permitida: não existe Curso associado a TurmaUnidFisica."; 									
		} else
   		if (chave.equals("lyceum.ly_turma_unid_fisica.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.turmaunidfisica")) {
   			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Alteração não permitida: não existe Curso associado a TurmaUnidFisica."; 									
		} else
			return chave;
	}      	    	   		      
	/**
	 * Fields are checked in a fixed order, chave through turma, and the first null or empty one
	 * throws. A single call therefore reports at most one missing field.
	 */
	protected void validarNull(Ly_turma_unid_fisica entidade, boolean validaIdentity) {
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.campo.chave.nao.informado")); 		
		}	
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.campo.curso.nao.informado")); 		
		}	
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getUnid_fisica())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.campo.unid_fisica.nao.informado")); 		
		}	
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.campo.turno.nao.informado")); 		
		}	
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.campo.serie.nao.informado")); 		
		}	
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.campo.turma.nao.informado")); 		
		}	
	}	
	/**
	 * Null fields are skipped here, because validarNull reports them. Each remaining field throws
	 * as soon as it is longer than its column size.
	 */
	protected void validarTamanhoCampos(Ly_turma_unid_fisica entidade) {
		// chave is measured by the length of its decimal text. 9999999999 has 10 characters and
		// passes, 10000000000 has 11 and fails, and a minus sign also counts toward the 10.
		if(entidade.getChave() != null && entidade.getChave().toString().length() > 10) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if(entidade.getUnid_fisica() != null && entidade.getUnid_fisica().length() > 20) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.unid_fisica.nao.permitido"));
		}
		if(entidade.getTurno() != null && entidade.getTurno().length() > 20) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if(entidade.getSerie() != null && entidade.getSerie().length() > 20) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if(entidade.getTurma() != null && entidade.getTurma().length() > 20) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.tamanho.campo.turma.nao.permitido"));
		}
	}
	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks both,
	 * the new one first, so errors in the new values are reported before those in the old ones.
	 * Any other operation value checks nothing here.
	 */
	@Override
	protected void validarCampos(Ly_turma_unid_fisica entidadeVelha, Ly_turma_unid_fisica entidadeNova, OperacaoDAO operacao) {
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
	protected void validarPrimaryKey(Ly_turma_unid_fisica entidadeVelha, Ly_turma_unid_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_turma_unid_fisica.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.turmaunidfisica.nao.cadastrado"));
			}				
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_unid_fisica.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.turmaunidfisica.nao.cadastrado"));
			}				
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_unid_fisica.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_unid_fisica.cadastro.turmaunidfisica.ja.cadastrado"));
			}	
		}
	}
	/**
	 * Runs only for insertion and alteration. A null curso is accepted without a query. On
	 * alteration with an unchanged curso, the database lookup is also skipped.
	 */
	protected void validarForeignKeyFkLyTurmaUfCursoLyCurso(Ly_turma_unid_fisica entidadeVelha, Ly_turma_unid_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null) {
				return;
			}
			// on update, the curso is only checked when it has changed
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}

			// Returns a row only if the curso code exists in LY_CURSO. The named parameter :curso
			// is bound from the map below, so the value is not written into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO"
							+" WHERE  LY_CURSO.CURSO = :curso ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation name. If operacao.toString() is "INSERCAO",
				// the key becomes
				// "lyceum.ly_turma_unid_fisica.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.turmaunidfisica",
				// which getErrorMessage resolves to its text.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turma_unid_fisica.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.turmaunidfisica").toString()));			
			}
		}
	}
	/**
	 * Runs every foreign-key check for this table; at present that is only the curso check against
	 * LY_CURSO.
	 */
	@Override
	protected void validarForeignKey(Ly_turma_unid_fisica entidadeVelha, Ly_turma_unid_fisica entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyTurmaUfCursoLyCurso(entidadeVelha, entidadeNova, operacao);
	}
	
	 /**
	  * Returns null when the procedure is absent, and otherwise the procedure's message from
	  * parameter 1. Parameters 2 to 7 carry the entity's fields in and out, and after the call
	  * their output values overwrite the entity. This lets the procedure change the values that
	  * are stored.
	  */
	 @Override
	protected String executePrI(Ly_turma_unid_fisica entidade) {
		if (!existeEP("a_APrI_LY_TURMA_UNID_FISICA")) {
			return null;
		}

		// The connection belongs to the repository. Only the statement is closed, by
		// try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TURMA_UNID_FISICA(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);				
			// chave is sent as BigDecimal to match the NUMERIC parameter, and a null chave is sent
			// as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getUnid_fisica());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getSerie());
			stmt.setString(7, entidade.getTurma());
			// Parameter 1 is set to null and then registered as output, so the procedure receives
			// no message and can write one.
			stmt.registerOutParameter(1, Types.VARCHAR);  			

	 // Registering the value parameters as outputs as well as inputs makes them in/out, which is
	 // what allows them to be read back after execute.
	 stmt.registerOutParameter(2, Types.NUMERIC);
	 stmt.registerOutParameter(3, Types.VARCHAR);
	 stmt.registerOutParameter(4, Types.VARCHAR);
	 stmt.registerOutParameter(5, Types.VARCHAR);
	 stmt.registerOutParameter(6, Types.VARCHAR);
	 stmt.registerOutParameter(7, Types.VARCHAR);


			stmt.execute();
			
			// Can be null if the procedure leaves its message parameter unset.
			erro = stmt.getString(1);					
					
 // getLong returns 0 for an SQL NULL output, so a null chave from the procedure becomes 0 on the
 // entity.
 entidade.setChave(stmt.getLong(2));
 entidade.setCurso(stmt.getString(3));
 entidade.setUnid_fisica(stmt.getString(4));
 entidade.setTurno(stmt.getString(5));
 entidade.setSerie(stmt.getString(6));
 entidade.setTurma(stmt.getString(7));

		} catch (SQLException e) {
			// Whatever the error code, the failure is rethrown as TechneApplicationException
			// carrying only the driver's message text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Empty only if no exception occurred and the procedure returned an empty message.
		return erro;
	}

    /**
     * Binds the same seven parameters as executePrI, but only parameter 1 is an output. The
     * entity's fields are sent to the procedure and are not read back.
     */
    @Override
	protected String executePoI(Ly_turma_unid_fisica entidade) {
		if (!existeEP("a_APoI_LY_TURMA_UNID_FISICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TURMA_UNID_FISICA(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);				
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getUnid_fisica());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getSerie());
			stmt.setString(7, entidade.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);  			

			stmt.execute();
			
			// The procedure's message, or null if it set none.
			erro = stmt.getString(1);					
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
 	/**
 	 * The method receives (nova, velha), but the procedure gets the old values first: 1 is the
 	 * message, 2 to 7 are the old fields (input only), and 8 to 13 are the new fields (in/out).
 	 * Only entidadeNova is updated from the outputs.
 	 */
 	@Override
	protected String executePrU(Ly_turma_unid_fisica entidadeNova, Ly_turma_unid_fisica entidadeVelha) {
		if (!existeEP("a_APrU_LY_TURMA_UNID_FISICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TURMA_UNID_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);			
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null );
 			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getUnid_fisica());
			stmt.setString(5, entidadeVelha.getTurno());
			stmt.setString(6, entidadeVelha.getSerie());
			stmt.setString(7, entidadeVelha.getTurma());

			// From here on, the new values fill positions 8 to 13, in the same field order as the
			// old values in 2 to 7.
			stmt.setBigDecimal(8, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null );
			stmt.setString(9, entidadeNova.getCurso());
			stmt.setString(10, entidadeNova.getUnid_fisica());
			stmt.setString(11, entidadeNova.getTurno());
			stmt.setString(12, entidadeNova.getSerie());
			stmt.setString(13, entidadeNova.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);  				

 // Only the new-value positions are registered as outputs, so the old values stay input only.
 stmt.registerOutParameter(8, Types.NUMERIC);
 stmt.registerOutParameter(9, Types.VARCHAR);
 stmt.registerOutParameter(10, Types.VARCHAR);
 stmt.registerOutParameter(11, Types.VARCHAR);
 stmt.registerOutParameter(12, Types.VARCHAR);
 stmt.registerOutParameter(13, Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);					
			
 // As in executePrI, an SQL NULL chave output becomes 0 on entidadeNova.
 entidadeNova.setChave(stmt.getLong(8));
 entidadeNova.setCurso(stmt.getString(9));
 entidadeNova.setUnid_fisica(stmt.getString(10));
 entidadeNova.setTurno(stmt.getString(11));
 entidadeNova.setSerie(stmt.getString(12));
 entidadeNova.setTurma(stmt.getString(13));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
  
    /**
     * Uses the same thirteen-parameter layout as executePrU, but only the message in parameter 1
     * is an output. Neither entity is changed.
     */
    @Override
	protected String executePoU(Ly_turma_unid_fisica entidadeNova, Ly_turma_unid_fisica entidadeVelha) {
		if (!existeEP("a_APoU_LY_TURMA_UNID_FISICA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TURMA_UNID_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);				
 			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null );
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getUnid_fisica());
			stmt.setString(5, entidadeVelha.getTurno());
			stmt.setString(6, entidadeVelha.getSerie());
			stmt.setString(7, entidadeVelha.getTurma());

			stmt.setBigDecimal(8, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null );
			stmt.setString(9, entidadeNova.getCurso());
			stmt.setString(10, entidadeNova.getUnid_fisica());
			stmt.setString(11, entidadeNova.getTurno());
			stmt.setString(12, entidadeNova.getSerie());
			stmt.setString(13, entidadeNova.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);  				

			stmt.execute();
			
			// null means the procedure set no message.
			erro = stmt.getString(1);					

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

 	/**
 	 * Mirrors executePrI for removal. The entity's fields are sent as in/out values and
 	 * overwritten from the procedure's outputs after the call.
 	 */
 	@Override
	protected String executePrD(Ly_turma_unid_fisica entidade) {
		if (!existeEP("a_APrD_LY_TURMA_UNID_FISICA")) {
			return null;
		} 

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TURMA_UNID_FISICA(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);				
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getUnid_fisica());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getSerie());
			stmt.setString(7, entidade.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);   			

	 // Positions 2 to 7 become in/out here so that the procedure's values can be copied back into
	 // the entity below.
	 stmt.registerOutParameter(2, Types.NUMERIC);
	 stmt.registerOutParameter(3, Types.VARCHAR);
	 stmt.registerOutParameter(4, Types.VARCHAR);
	 stmt.registerOutParameter(5, Types.VARCHAR);
	 stmt.registerOutParameter(6, Types.VARCHAR);
	 stmt.registerOutParameter(7, Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);					
					
 // An SQL NULL chave output becomes 0 here as well, because getLong maps NULL to 0.
 entidade.setChave(stmt.getLong(2));
 entidade.setCurso(stmt.getString(3));
 entidade.setUnid_fisica(stmt.getString(4));
 entidade.setTurno(stmt.getString(5));
 entidade.setSerie(stmt.getString(6));
 entidade.setTurma(stmt.getString(7));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

    /**
     * Mirrors executePoI for removal: it sends the entity's fields and returns only the
     * procedure's message, leaving the entity unchanged.
     */
    @Override
	protected String executePoD(Ly_turma_unid_fisica entidade) {
		if (!existeEP("a_APoD_LY_TURMA_UNID_FISICA")) {
			return null;
		} 

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TURMA_UNID_FISICA(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);				
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getUnid_fisica());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getSerie());
			stmt.setString(7, entidade.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);   			

			stmt.execute();
			
			// null means the procedure set no message, and the empty starting value is replaced by
			// whatever it returned.
			erro = stmt.getString(1);					
			
		} catch (SQLException e) {
			// As in the other execute methods, any SQLException is rethrown as
			// TechneApplicationException with the driver's message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
