package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_coord_turma_graduacao;

 /**
  * Declared abstract, so it is used through a subclass that inherits the table name, column list,
  * validations and procedure hooks below.
  */
 public abstract class ServicoCoordTurmaGraduacaoDAOBase extends ServicoDAO<Ly_coord_turma_graduacao>{
		
 	/**
 	 * The same name appears as the suffix of every procedure called below and, in lower case, as
 	 * the prefix of every message key.
 	 */
 	public String getTabela(){
		return "LY_COORD_TURMA_GRADUACAO";
	}
	
	/**
	 * Builds a fresh list of eight descriptors on each call, one DataMap per column with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced in
	 * validarTamanhoCampos: 15 for NUM_FUNC, 20 for DISCIPLINA and TURMA, 4 for ANO, 2 for PERIODO
	 * and 1 for UTILIZA_DIARIO.
	 */
	public List<DataMap> getDefinicaoColunas(){
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna","NUM_FUNC");
		num_func.put("tipoColuna","T_NUMFUNC");
		num_func.put("tamanhoColuna",15);
		listaColunas.add(num_func);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna","DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna",20);
		listaColunas.add(disciplina);
		DataMap turma = new DataMap();
		turma.put("nomeColuna","TURMA");
		turma.put("tipoColuna","T_CODIGO");
		turma.put("tamanhoColuna",20);
		listaColunas.add(turma);
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna",4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna","PERIODO");
		periodo.put("tipoColuna","T_SEMESTRE2");
		periodo.put("tamanhoColuna",2);
		listaColunas.add(periodo);
		// DT_INI and DT_FIM are the only columns with neither a required check in validarNull nor
		// a length check in validarTamanhoCampos.
		DataMap dt_ini = new DataMap();
		dt_ini.put("nomeColuna","DT_INI");
		dt_ini.put("tipoColuna","T_DATA");
		dt_ini.put("tamanhoColuna",23);
		listaColunas.add(dt_ini);
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna","DT_FIM");
		dt_fim.put("tipoColuna","T_DATA");
		dt_fim.put("tamanhoColuna",23);
		listaColunas.add(dt_fim);
		DataMap utiliza_diario = new DataMap();
		utiliza_diario.put("nomeColuna","UTILIZA_DIARIO");
		utiliza_diario.put("tipoColuna","T_SIMNAO");
		utiliza_diario.put("tamanhoColuna",1);
		listaColunas.add(utiliza_diario);
		return listaColunas;
	}
	
	

	/**
	 * Resolves a message key in two steps: if MensagemLyceum.get returns something other than the
	 * key itself, that catalogue text wins; otherwise the built-in Portuguese default for that key
	 * is used. For example, when get hands back the turma-not-informed key unchanged, the result
	 * is "Campo turma não informado.". chave must not be null, because equals is called on it.
	 */
	public String getErrorMessage(String chave){
 			
				if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.campo.num_func.nao.informado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Campo num_func não informado."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.num_func.nao.permitido")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Tamanho do campo num_func não permitido."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.campo.disciplina.nao.informado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Campo disciplina não informado."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.disciplina.nao.permitido")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Tamanho do campo disciplina não permitido."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.campo.turma.nao.informado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Campo turma não informado."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.turma.nao.permitido")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Tamanho do campo turma não permitido."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.campo.ano.nao.informado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Campo ano não informado."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.ano.nao.permitido")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Tamanho do campo ano não permitido."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.campo.periodo.nao.informado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Campo periodo não informado."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.periodo.nao.permitido")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Tamanho do campo periodo não permitido."; 
			} 
							// UTILIZA_DIARIO has only a length key and no not-informed key,
							// matching validarNull, which does not require it.
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.utiliza_diario.nao.permitido")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Tamanho do campo utiliza_diario não permitido."; 
			} 
							// The not-registered text is used by validarPrimaryKey for removal and
							// alteration, the already-registered text for insertion.
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.coordturmagraduacao.nao.cadastrado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "CoordTurmaGraduacao não cadastrado."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.coordturmagraduacao.ja.cadastrado")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "CoordTurmaGraduacao já cadastrado."; 
			} 
							// In this class the four foreign-key keys are built by the validators
							// from the operation name in lower case, so they match only when that
							// name is INSERCAO or ALTERACAO.
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.coordturmagraduacao")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Inserção não permitida: não existe Docente associado a CoordTurmaGraduacao."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.coordturmagraduacao")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Alteração não permitida: não existe Docente associado a CoordTurmaGraduacao."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.coordturmagraduacao")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Inserção não permitida: não existe Turma associado a CoordTurmaGraduacao."; 
			} 
							if(chave.equals("lyceum.ly_coord_turma_graduacao.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.coordturmagraduacao")){ 
				if(!chave.equals(MensagemLyceum.get(chave))){ 
					return MensagemLyceum.get(chave); 
				}
 				return "Alteração não permitida: não existe Turma associado a CoordTurmaGraduacao."; 
			} 
			// Any key not matched above comes back unchanged, so the resulting exception carries
			// the raw key text.
			return chave;
	}

		/** Validar campos obrigatorios **/		protected void validarNull(Ly_coord_turma_graduacao entidade, boolean validaIdentity) {			
							// Checks required fields in a fixed order (num_func, disciplina,
							// turma, ano, periodo) and stops at the first one
							// Validacoes.ehNullOuVazio rejects, so only that field is reported.
							// UTILIZA_DIARIO, DT_INI and DT_FIM may stay empty.
							if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
					 throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.campo.num_func.nao.informado"));		
					}
							if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
					 throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.campo.disciplina.nao.informado"));		
					}
							if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
					 throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.campo.turma.nao.informado"));		
					}
							if (Validacoes.ehNullOuVazio(entidade.getAno())) {
					 throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.campo.ano.nao.informado"));		
					}
							if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
					 throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.campo.periodo.nao.informado"));		
					}
				}
		/** Validar tamanho de campos **/		protected void validarTamanhoCampos(Ly_coord_turma_graduacao entidade) {			if(entidade.getNum_func() != null){
							// Numeric fields are measured by the length of their toString form, so
							// this counts characters, not magnitude: a num_func with 16 digits
							// fails, one with 15 passes. Null values are skipped here; presence is
							// validarNull's job.
							if (entidade.getNum_func().toString().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.num_func.nao.permitido"));
				}
					}

							// Text columns are measured in Java characters; an empty string passes
							// this check.
							if(entidade.getDisciplina() != null){
							if (entidade.getDisciplina().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.disciplina.nao.permitido"));
				}
					}

							if(entidade.getTurma() != null){
							if (entidade.getTurma().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.turma.nao.permitido"));
				}
					}

							if(entidade.getAno() != null){
							// For example, ano 2024 gives "2024", four characters, and passes;
							// 20245 gives five and fails. A minus sign also counts, so -999 has
							// four characters and passes.
							if (entidade.getAno().toString().length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.ano.nao.permitido"));
				}
					}

							if(entidade.getPeriodo() != null){
							// periodo 12 passes with two characters, while 100 fails with three.
							if (entidade.getPeriodo().toString().length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.periodo.nao.permitido"));
				}
					}

							if(entidade.getUtiliza_diario() != null){
							// Only zero or one character is accepted; the value itself is not
							// checked against any list here.
							if (entidade.getUtiliza_diario().length() > 1) {
				throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.tamanho.campo.utiliza_diario.nao.permitido"));
				}
					}

			}
		@Override
		protected void validarCampos(Ly_coord_turma_graduacao entidadeVelha, Ly_coord_turma_graduacao entidadeNova,
		            OperacaoDAO operacao) {
			// Insertion checks only the new entity and removal only the old one; alteration checks
			// both, new first, so a problem in the new values is reported ahead of one in the old
			// values.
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
		 protected void validarPrimaryKey(Ly_coord_turma_graduacao entidadeVelha, Ly_coord_turma_graduacao entidadeNova,
	            OperacaoDAO operacao) {

				// Removal fails when the old entity has no key or the key is not found. Alteration
				// and insertion skip the lookup when the new key is null; otherwise alteration
				// requires the key to exist and insertion requires it to be absent, both through
				// existePK on this entity class.
				if (operacao == OperacaoDAO.REMOCAO) {
						
			if (entidadeVelha.getPK() == null
								|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_coord_turma_graduacao.class)) {
					throw new LyceumException(
								getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.coordturmagraduacao.nao.cadastrado"));
					}
			} else if (operacao == OperacaoDAO.ALTERACAO) {
						
			if (entidadeNova.getPK() != null
							&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_coord_turma_graduacao.class)) {
					throw new LyceumException(
								getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.coordturmagraduacao.nao.cadastrado"));
					}
			} else if (operacao == OperacaoDAO.INSERCAO) {
						
			if (entidadeNova.getPK() != null
							&& getRepositorio().existePK(entidadeNova.getPK(), Ly_coord_turma_graduacao.class)) {
					throw new LyceumException(
								getErrorMessage("lyceum.ly_coord_turma_graduacao.cadastro.coordturmagraduacao.ja.cadastrado"));
					}
			}
		}
		protected void validarForeignKeyFkLyCooTurGradLyDocen(Ly_coord_turma_graduacao entidadeVelha,
		            Ly_coord_turma_graduacao entidadeNova, OperacaoDAO operacao) {
			// Checks that num_func matches a row in LY_DOCENTE, only on insertion and alteration.
			// A null num_func returns without a query, and so does an alteration that keeps the
			// same num_func, so unchanged rows cost no lookup.
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
					if(entidadeNova.getNum_func() == null) return;
							
				if (operacao == OperacaoDAO.ALTERACAO) {
					// equals is called on the new value, which the line above guarantees is not
					// null; a null old value simply counts as changed.
					if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) return;
				}
								
				// SELECT DISTINCT 1 only tests existence; :num_func is a named parameter filled
				// from the params map rather than spliced into the SQL.
				String query = 
					" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE "					+ " LY_DOCENTE.NUM_FUNC = :num_func " ;
				
				// A fresh map per call; its keys must match the :name placeholders in the query
				// text.
				Map<String, Object> params = new HashMap<String, Object>();
									params.put("num_func", entidadeNova.getNum_func());
							
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					// The key is built from the operation: INSERCAO gives
					// "lyceum.ly_coord_turma_graduacao.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.coordturmagraduacao",
					// one of the keys listed in getErrorMessage.
					throw new LyceumException(
								
						getErrorMessage(
							"lyceum.ly_coord_turma_graduacao.cadastro." + 
							operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.coordturmagraduacao"
						)
					);
				}
					}
		}		
		protected void validarForeignKeyFkLyCooTurGradTurma(Ly_coord_turma_graduacao entidadeVelha,
		            Ly_coord_turma_graduacao entidadeNova, OperacaoDAO operacao) {
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
					// The LY_TURMA reference spans four columns; if any of them is null the whole
					// check is skipped, not run on the remaining columns.
					if(entidadeNova.getDisciplina() == null) return;
						if(entidadeNova.getPeriodo() == null) return;
						if(entidadeNova.getAno() == null) return;
						if(entidadeNova.getTurma() == null) return;
							
				// Só deixa de validar quando nenhuma coluna da chave mudou
				if (operacao == OperacaoDAO.ALTERACAO) {
					// Because each column is compared with equals, moving a row from ano 2023 to
					// 2024 with the same disciplina, periodo and turma still triggers the lookup.
					if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
							&& entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
							&& entidadeNova.getAno().equals(entidadeVelha.getAno())
							&& entidadeNova.getTurma().equals(entidadeVelha.getTurma())) return;
				}
								
				// periodo is matched against LY_TURMA.SEMESTRE, while the other three parameters
				// share their names with the LY_TURMA columns they filter.
				String query = 
					" SELECT DISTINCT 1 FROM LY_TURMA WHERE "					+ " LY_TURMA.DISCIPLINA = :disciplina "					+ " AND  LY_TURMA.SEMESTRE = :periodo "					+ " AND  LY_TURMA.ANO = :ano "					+ " AND  LY_TURMA.TURMA = :turma " ;
				
				Map<String, Object> params = new HashMap<String, Object>();
									params.put("disciplina", entidadeNova.getDisciplina());
							params.put("periodo", entidadeNova.getPeriodo());
							params.put("ano", entidadeNova.getAno());
							params.put("turma", entidadeNova.getTurma());
							
				// No matching LY_TURMA row stops the operation; the message key is built from the
				// operation name as in the LY_DOCENTE check.
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(
								
						getErrorMessage(
							"lyceum.ly_coord_turma_graduacao.cadastro." + 
							operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.coordturmagraduacao"
						)
					);
				}
					}
		}		
		/**
		 * Runs the LY_DOCENTE check before the LY_TURMA check, so when both references are missing
		 * the docente message is the one raised.
		 */
		@Override
		protected void validarForeignKey(Ly_coord_turma_graduacao entidadeVelha,
		            Ly_coord_turma_graduacao entidadeNova, OperacaoDAO operacao) {
			validarForeignKeyFkLyCooTurGradLyDocen(entidadeVelha, entidadeNova, operacao);
					validarForeignKeyFkLyCooTurGradTurma(entidadeVelha, entidadeNova, operacao);
		}
		 @Override
		protected String executePrI(Ly_coord_turma_graduacao entidade) {
		    // When existeEP reports no a_APrI procedure, the hook does nothing and returns null
		    // without opening a statement.
		    if (!existeEP("a_APrI_LY_COORD_TURMA_GRADUACAO")) {
		        return null;
		    }
		    // The connection belongs to the repository; only the CallableStatement is opened by
		    // the try-with-resources, so only it is closed here.
		    Connection conn = getRepositorio().getConnection();
		    String erro = "";
		    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COORD_TURMA_GRADUACAO(?,?,?,?,?,?,?,?,?)}")) {
		        // Parameter 1 starts as null and is registered below as a VARCHAR output carrying
		        // the procedure's error text; parameters 2 to 9 carry the row in the order of
		        // getDefinicaoColunas.
		        stmt.setString(1, (String) null );
		        // A null numeric field is passed as SQL NULL rather than reaching the BigDecimal
		        // constructor.
		        stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null ) );
			        stmt.setString(3, (entidade.getDisciplina()) );
			        stmt.setString(4, (entidade.getTurma()) );
			        stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null ) );
			        stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null ) );
			        // Dates are rebuilt as java.sql.Timestamp from their millisecond value, so the
			        // time of day is passed as well.
			        stmt.setTimestamp(7, (entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(8, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null ) );
			        stmt.setString(9, (entidade.getUtiliza_diario()) );
			        // Registering 2 to 9 as outputs makes them in/out parameters, which is what
			        // lets the procedure hand back modified values.
			        stmt.registerOutParameter(1, Types.VARCHAR);
			        stmt.registerOutParameter(2, Types.NUMERIC);
				        stmt.registerOutParameter(3, Types.VARCHAR);
			        stmt.registerOutParameter(4, Types.VARCHAR);
			        stmt.registerOutParameter(5, Types.NUMERIC);
			        stmt.registerOutParameter(6, Types.NUMERIC);
			        stmt.registerOutParameter(7, Types.TIMESTAMP);
			        stmt.registerOutParameter(8, Types.TIMESTAMP);
			        stmt.registerOutParameter(9, Types.CHAR);
				        stmt.execute();
		        erro = stmt.getString(1);
					// The whole entity is overwritten from the outputs. getLong, getShort and
					// getByte return 0 for SQL NULL, so a numeric output the procedure leaves NULL
					// arrives as 0, not null.
					entidade.setNum_func(stmt.getLong(2));
						entidade.setDisciplina(stmt.getString(3));
						entidade.setTurma(stmt.getString(4));
						entidade.setAno(stmt.getShort(5));
						entidade.setPeriodo(stmt.getByte(6));
						entidade.setDt_ini(stmt.getTimestamp(7));
						entidade.setDt_fim(stmt.getTimestamp(8));
						entidade.setUtiliza_diario(stmt.getString(9));
					        return erro;
		    } catch (SQLException e) {
		        // Whatever the error code, any SQLException ends as a TechneApplicationException
		        // carrying only the driver's message.
		        if (e.getErrorCode() > 50000) {
		            throw new TechneApplicationException(e.getMessage());
		        }
		        throw new TechneApplicationException(e.getMessage());
		    	}
		}
			 @Override
		protected String executePoI(Ly_coord_turma_graduacao entidade) {
		    // Post-insert hook: same inputs as executePrI, but only parameter 1 is an output, so
		    // the entity is left untouched and only the error text is returned.
		    if (!existeEP("a_APoI_LY_COORD_TURMA_GRADUACAO")) {
		        return null;
		    }
		    Connection conn = getRepositorio().getConnection();
		    String erro = "";
		    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COORD_TURMA_GRADUACAO(?,?,?,?,?,?,?,?,?)}")) {
		        stmt.setString(1, (String) null );
		        stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null ) );
			        stmt.setString(3, (entidade.getDisciplina()) );
			        stmt.setString(4, (entidade.getTurma()) );
			        stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null ) );
			        stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null ) );
			        stmt.setTimestamp(7, (entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(8, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null ) );
			        stmt.setString(9, (entidade.getUtiliza_diario()) );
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
		protected String executePrU(Ly_coord_turma_graduacao entidadeNova, Ly_coord_turma_graduacao entidadeVelha) {
		    // Pre-update hook with 17 parameters: 1 is the error output, 2 to 9 the old row and 10
		    // to 17 the new row, each block in the order of getDefinicaoColunas. The method
		    // receives the new entity first, but the old values are bound first.
		    if (!existeEP("a_APrU_LY_COORD_TURMA_GRADUACAO")) {
		        return null;
		    }
		    Connection conn = getRepositorio().getConnection();
		    String erro = "";
		    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COORD_TURMA_GRADUACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		        stmt.setString(1, (String) null );
		        stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null ) );
			        stmt.setString(3, (entidadeVelha.getDisciplina()) );
			        stmt.setString(4, (entidadeVelha.getTurma()) );
			        stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null ) );
			        stmt.setBigDecimal(6, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null ) );
			        stmt.setTimestamp(7, (entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(8, (entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null ) );
			        stmt.setString(9, (entidadeVelha.getUtiliza_diario()) );
			        stmt.setBigDecimal(10, (entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null ) );
			        stmt.setString(11, (entidadeNova.getDisciplina()) );
			        stmt.setString(12, (entidadeNova.getTurma()) );
			        stmt.setBigDecimal(13, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null ) );
			        stmt.setBigDecimal(14, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null ) );
			        stmt.setTimestamp(15, (entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(16, (entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null ) );
			        stmt.setString(17, (entidadeNova.getUtiliza_diario()) );
			        // Only the new-row block is registered as output, so the procedure can rewrite
			        // entidadeNova while the old values stay input-only.
			        stmt.registerOutParameter(1, Types.VARCHAR);
			        stmt.registerOutParameter(10, Types.NUMERIC);
			        stmt.registerOutParameter(11, Types.VARCHAR);
			        stmt.registerOutParameter(12, Types.VARCHAR);
			        stmt.registerOutParameter(13, Types.NUMERIC);
			        stmt.registerOutParameter(14, Types.NUMERIC);
			        stmt.registerOutParameter(15, Types.TIMESTAMP);
			        stmt.registerOutParameter(16, Types.TIMESTAMP);
			        stmt.registerOutParameter(17, Types.CHAR);
			        stmt.execute();
		        erro = stmt.getString(1);
				    // entidadeNova is overwritten from parameters 10 to 17; as in executePrI, a
				    // NULL numeric output becomes 0.
				    entidadeNova.setNum_func(stmt.getLong(10));
					    entidadeNova.setDisciplina(stmt.getString(11));
					    entidadeNova.setTurma(stmt.getString(12));
					    entidadeNova.setAno(stmt.getShort(13));
					    entidadeNova.setPeriodo(stmt.getByte(14));
					    entidadeNova.setDt_ini(stmt.getTimestamp(15));
					    entidadeNova.setDt_fim(stmt.getTimestamp(16));
					    entidadeNova.setUtiliza_diario(stmt.getString(17));
					        return erro;
		    } catch (SQLException e) {
		        if (e.getErrorCode() > 50000) {
		            throw new TechneApplicationException(e.getMessage());
		        }
		        throw new TechneApplicationException(e.getMessage());
		    	}
		}
			 @Override
		protected String executePoU(Ly_coord_turma_graduacao entidadeNova, Ly_coord_turma_graduacao entidadeVelha) {
		    // Post-update hook binding the same 17 parameters as executePrU; only the error text
		    // comes back and neither entity is changed.
		    if (!existeEP("a_APoU_LY_COORD_TURMA_GRADUACAO")) {
		        return null;
		    }
		    Connection conn = getRepositorio().getConnection();
		    String erro = "";
		    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COORD_TURMA_GRADUACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		        stmt.setString(1, (String) null );
		        stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null ) );
			        stmt.setString(3, (entidadeVelha.getDisciplina()) );
			        stmt.setString(4, (entidadeVelha.getTurma()) );
			        stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null ) );
			        stmt.setBigDecimal(6, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null ) );
			        stmt.setTimestamp(7, (entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(8, (entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null ) );
			        stmt.setString(9, (entidadeVelha.getUtiliza_diario()) );
			        stmt.setBigDecimal(10, (entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null ) );
			        stmt.setString(11, (entidadeNova.getDisciplina()) );
			        stmt.setString(12, (entidadeNova.getTurma()) );
			        stmt.setBigDecimal(13, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null ) );
			        stmt.setBigDecimal(14, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null ) );
			        stmt.setTimestamp(15, (entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(16, (entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null ) );
			        stmt.setString(17, (entidadeNova.getUtiliza_diario()) );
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
		protected String executePrD(Ly_coord_turma_graduacao entidade) {
		    // Pre-delete hook shaped like executePrI: the row goes in through parameters 2 to 9,
		    // and the procedure's values are written back into the entity before the error text is
		    // returned.
		    if (!existeEP("a_APrD_LY_COORD_TURMA_GRADUACAO")) {
		        return null;
		    }
		    Connection conn = getRepositorio().getConnection();
		    String erro = "";
		    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COORD_TURMA_GRADUACAO(?,?,?,?,?,?,?,?,?)}")) {
		        stmt.setString(1, (String) null );
		        stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null ) );
			        stmt.setString(3, (entidade.getDisciplina()) );
			        stmt.setString(4, (entidade.getTurma()) );
			        stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null ) );
			        stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null ) );
			        stmt.setTimestamp(7, (entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(8, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null ) );
			        stmt.setString(9, (entidade.getUtiliza_diario()) );
			        stmt.registerOutParameter(1, Types.VARCHAR);
			        stmt.registerOutParameter(2, Types.NUMERIC);
				        stmt.registerOutParameter(3, Types.VARCHAR);
			        stmt.registerOutParameter(4, Types.VARCHAR);
			        stmt.registerOutParameter(5, Types.NUMERIC);
			        stmt.registerOutParameter(6, Types.NUMERIC);
			        stmt.registerOutParameter(7, Types.TIMESTAMP);
			        stmt.registerOutParameter(8, Types.TIMESTAMP);
			        stmt.registerOutParameter(9, Types.CHAR);
				        stmt.execute();
		        erro = stmt.getString(1);
					entidade.setNum_func(stmt.getLong(2));
						entidade.setDisciplina(stmt.getString(3));
						entidade.setTurma(stmt.getString(4));
						entidade.setAno(stmt.getShort(5));
						entidade.setPeriodo(stmt.getByte(6));
						entidade.setDt_ini(stmt.getTimestamp(7));
						entidade.setDt_fim(stmt.getTimestamp(8));
						entidade.setUtiliza_diario(stmt.getString(9));
					        return erro;
		    } catch (SQLException e) {
		        if (e.getErrorCode() > 50000) {
		            throw new TechneApplicationException(e.getMessage());
		        }
		        throw new TechneApplicationException(e.getMessage());
		    	}
		}
			 @Override
		protected String executePoD(Ly_coord_turma_graduacao entidade) {
		    // Post-delete hook shaped like executePoI: the row is passed in and only the error
		    // text in parameter 1 is read back.
		    if (!existeEP("a_APoD_LY_COORD_TURMA_GRADUACAO")) {
		        return null;
		    }
		    Connection conn = getRepositorio().getConnection();
		    String erro = "";
		    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COORD_TURMA_GRADUACAO(?,?,?,?,?,?,?,?,?)}")) {
		        stmt.setString(1, (String) null );
		        stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null ) );
			        stmt.setString(3, (entidade.getDisciplina()) );
			        stmt.setString(4, (entidade.getTurma()) );
			        stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null ) );
			        stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null ) );
			        stmt.setTimestamp(7, (entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null ) );
			        stmt.setTimestamp(8, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null ) );
			        stmt.setString(9, (entidade.getUtiliza_diario()) );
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
