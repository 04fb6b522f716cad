/*
 * Creates, deletes and lists grade-turma links through the Repositorio, using model entities and
 * entity queries. Creation converts a DataMap into a GradeTurma and then runs three checks in
 * order: the key check (validaGradeTurmaId), the related-record lookups
 * (armazenarRelacionamentosGradeTurma) and the insertion check (validaGradeTurma). Only then does
 * it insert. Removal checks the key, loads the stored row and runs the removal check before
 * deleting. Most failures are gathered into one LyceumException thrown at the end of a validator,
 * so a caller sees every missing field or linked student at once. listarGradeId runs a native
 * query to return the grade ids attached to one class.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.modelo.GradeSerie;
import techne.lyceum.nucleo.modelo.GradeTurma;
import techne.lyceum.nucleo.modelo.GradeTurmaId;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoGradeTurma")
public class ServicoGradeTurmaImpl implements ServicoGradeTurma {

        /**
         * Injected through the setter below; every public method here uses it.
         */
        private Repositorio repositorio;

        /**
         * Seta a implementação do Repositorio
         * @param repositorio Classe de Persistencia que implementa a Interface <code>Repositorio</code>
         */
        @Autowired
        public void setRepositorio( Repositorio repositorio ) {
                this.repositorio = repositorio;
        }
        
        @Override
        @Transactional
        public void cadastrarGradeTurma( DataMap gradeTurmaMap ) {

        	if( gradeTurmaMap == null ){
        		throw new LyceumException(Mensagem.get("aonline.infoPessoais.grade.turma.cadastro.dados.nao.informados"));
        	}
        	
        	GradeTurma gt = new GradeTurma();
                
            // Copies map entries onto the entity's properties; the key fields checked next come
            // from this conversion.
            ConversorMapEntidade.mapParaEntidade( gradeTurmaMap, gt );
            
            // Key fields are checked first, so an incomplete request fails before any repository
            // lookup.
            validaGradeTurmaId(gt); 

            // Checks that the referenced Turma and GradeSerie exist and attaches the found
            // GradeSerie to gt.
            armazenarRelacionamentosGradeTurma( gradeTurmaMap, gt, TipoValidacao.insercao );
            
            // Duplicate check against the stored key; a second insert with the same five key
            // values fails here.
            validaGradeTurma( gt, TipoValidacao.insercao );
            		    
            repositorio.inserir(gt);
		}

        @Override
        @Transactional
		public void removerGradeTurma( Short ano, Byte semestre , String codDisciplina, String codTurma, Long codGradeSerie ) {

        		// A temporary entity carries only the id, so validaGradeTurmaId can report missing
        		// parameters before the lookup.
        		GradeTurma gt = new GradeTurma();
        		GradeTurmaId gradeTurmaId = new GradeTurmaId( codDisciplina , codTurma , ano , semestre , codGradeSerie );
        		gt.setId(gradeTurmaId);
        		
    			validaGradeTurmaId(gt); 
    				
    			// Replaces the temporary entity with the stored one, which the removal check and
    			// remover then use.
    			gt = (GradeTurma) repositorio.buscarPorId( gradeTurmaId , GradeTurma.class );
            			    
    			if( gt == null ){
	    			throw new LyceumException( Mensagem.get("aonline.infoPessoais.grade.turma.remocao.grade.turma.nao.existe") );				
    			}
    			
    			// Throws if any student is linked to the grade through pre-enrollment or
    			// enrollment records.
    			validaGradeTurma( gt, TipoValidacao.remocao );
    			
                repositorio.remover( gt );
		}

        /**
         * Adds one message per missing key part, tagged with a field name. A null id counts as all
         * five parts missing. For example, an id with only ano and turma set yields the semestre,
         * codigoDisciplina and codigoGradeSerie messages.
         */
        private void validaGradeTurmaId( GradeTurma gt ) {
    		LyceumException lyceumException = new LyceumException();
    		
    		if( gt.getId() == null || gt.getId().getAno() == null || gt.getId().getSemestre() == null || gt.getId().getDisciplina() == null 
    				|| gt.getId().getTurma() == null || gt.getId().getGradeId() == null ){
    			if( gt.getId() == null || gt.getId().getAno() == null ){
    				lyceumException.addMessage( Mensagem.getCampoObrigatorio("Ano"), "ano" );
				}
    			if( gt.getId() == null || gt.getId().getSemestre() == null ){
    				lyceumException.addMessage( Mensagem.getCampoObrigatorio("Semestre"), "semestre" );
				}
    			if( gt.getId() == null || gt.getId().getDisciplina() == null ){
    				lyceumException.addMessage( Mensagem.getCampoObrigatorio("Código da Disciplina"), "codigoDisciplina" );
				}
    			if( gt.getId() == null || gt.getId().getTurma() == null ){
    				lyceumException.addMessage( Mensagem.getCampoObrigatorio("Código da Turma"), "codigoTurma" );
				}
    			if( gt.getId() == null || gt.getId().getGradeId() == null ){
    				lyceumException.addMessage( Mensagem.getCampoObrigatorio("Código da Grade Série"), "codigoGradeSerie" );
				}
    		}
    		
    		// All collected messages leave in this single exception.
    		if( !lyceumException.getMessage().isEmpty() ){
    			throw lyceumException;
    		}
		}

		/**
		 * For insertion it rejects an existing key; for removal it reports students linked to the
		 * grade. Any other TipoValidacao passes without checks.
		 */
		private void validaGradeTurma( GradeTurma gt, TipoValidacao tipoValidacao ) {
        		LyceumException lyceumException = new LyceumException();
        		
        		if( tipoValidacao == TipoValidacao.insercao ){
        			
	        		if ( gt == null ){
	        			throw new LyceumException(Mensagem.get("aonline.infoPessoais.grade.turma.cadastro.dados.nao.informados"));
	        		}
        			
                    // A null id skips the duplicate check; in cadastrarGradeTurma,
                    // validaGradeTurmaId has already rejected that case.
                    if( gt.getId() != null ){
            			Boolean existeGradeTurma = repositorio.existeId(
            													new GradeTurmaId( 	gt.getId().getDisciplina() , 
            																	gt.getId().getTurma() , 
            																	gt.getId().getAno() , 
            																	gt.getId().getSemestre() , 
            																	gt.getId().getGradeId() ) , 
            													GradeTurma.class );            			
            			if( existeGradeTurma ){
            				throw new LyceumException( Mensagem.get( "aonline.infoPessoais.grade.turma.ja.cadastrada" ) );				
                		}
                    }
        		}
        		
        		// Assumes gt and its id are non-null, which removerGradeTurma ensures by loading
        		// the stored row first.
        		if( tipoValidacao == TipoValidacao.remocao ){
        			Map<String, Object> parsCodGradeSerie = new HashMap<String, Object>();
        			parsCodGradeSerie.put( "codGradeSerie" , gt.getId().getGradeId() );
        			
        			Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
        			parsChaveUnicaTurma.put( "ano" , gt.getId().getAno() );
        			parsChaveUnicaTurma.put( "semestre" , gt.getId().getSemestre() );
        			parsChaveUnicaTurma.put( "disciplina" , gt.getId().getDisciplina() );
        			parsChaveUnicaTurma.put( "turma" , gt.getId().getTurma() );

        			// Grade-level lookup: any pre-enrolled student on this grade id, whatever the
        			// turma, triggers one of the two messages below.
        			String codAlunoPreMatriculaGradeAssociada = 
        					(String) repositorio.buscarPrimeiroCampo( "SELECT pmg.id.aluno "
        																			+ "FROM Prematgrade pmg "
        																			+ "WHERE pmg.gradeSerie.gradeId = :codGradeSerie " , 
        																	parsCodGradeSerie );
        			
        			// Valida se existe algum aluno de PreMatricula Grade associado
        			if( !Validacoes.ehNullOuVazio( codAlunoPreMatriculaGradeAssociada ) ){
	        			// Only refines the message. A pre-enrollment in this exact turma names
	        			// that student; otherwise the grade-level student is named.
	        			String codAlunoPreMatriculaAssociada = 
	        					(String) repositorio.buscarPrimeiroCampo( "SELECT pm.aluno "
	        																		+ "FROM PreMatricula pm "
	        																		+ "WHERE pm.ano = :ano "
	        																		+ "AND pm.semestre = :semestre "
	        																		+ "AND pm.disciplina = :disciplina "
	        																		+ "AND pm.turma = :turma " , 
	        								parsChaveUnicaTurma );
	        			if( !Validacoes.ehNullOuVazio( codAlunoPreMatriculaAssociada ) ){
	        				// Lançar Exception
	        				lyceumException.addMessage( Mensagem.get( "aonline.infoPessoais.grade.turma.associada.aluno.pre.matricula" , codAlunoPreMatriculaAssociada ) );
	        			} else {
	        				// Lançar Exception
	        				lyceumException.addMessage( Mensagem.get( "aonline.infoPessoais.grade.turma.erro.aluno.pre.matricula.grade" , codAlunoPreMatriculaGradeAssociada ) );
	        			}
        			}

        			// Runs even when the pre-enrollment check already added a message. For
        			// example, a grade with students in both tables yields two messages in one
        			// exception.
        			String codAlunoMatriculaGradeAssociada = 
        					(String) repositorio.buscarPrimeiroCampo( "SELECT mg.id.aluno "
        																			+ "FROM MatriculaGrade mg "
        																			+ "WHERE mg.id.gradeId = :codGradeSerie " , 
        																	parsCodGradeSerie );
        			if( !Validacoes.ehNullOuVazio( codAlunoMatriculaGradeAssociada ) ){
	        			// Same refinement against Matricula, reusing the shared turma-key
	        			// parameters.
	        			String codAlunoMatriculaAssociada = 
	        					(String) repositorio.buscarPrimeiroCampo( "SELECT m.id.aluno "
	        																		+ "FROM Matricula m "
	        																		+ "WHERE m.id.ano = :ano "
	        																		+ "AND m.id.semestre = :semestre "
	        																		+ "AND m.id.disciplina = :disciplina "
	        																		+ "AND m.id.turma = :turma " , 
	        								parsChaveUnicaTurma );
	        			if( !Validacoes.ehNullOuVazio( codAlunoMatriculaAssociada ) ){
	        				// LancarException
	        				lyceumException.addMessage( Mensagem.get( "aonline.infoPessoais.grade.turma.associada.aluno.matricula" , codAlunoMatriculaAssociada ) );
	        			} else {
	        				// LancarException
	        				lyceumException.addMessage( Mensagem.get( "aonline.infoPessoais.grade.turma.erro.aluno.matricula.grade" , codAlunoMatriculaGradeAssociada ) );
	        			}
        			}
        		}

        		// Only the removal branch adds messages here; insertion problems are thrown
        		// directly above.
        		if( !lyceumException.getMessage().isEmpty() ){
        			throw lyceumException;
        		}
        }

        /**
         * Acts only on keys present in the map, so a relationship whose keys are absent is left
         * untouched. tipoValidacao is not read.
         */
        private void armazenarRelacionamentosGradeTurma( DataMap gradeTurmaMap, GradeTurma gt, TipoValidacao tipoValidacao ) {
                LyceumException lyceumException = new LyceumException();

                // The presence of any of the four turma-key entries triggers the turma handling.
                if( gradeTurmaMap.containsKey("id.ano") || gradeTurmaMap.containsKey("id.semestre") || gradeTurmaMap.containsKey("id.disciplina") 
                		|| gradeTurmaMap.containsKey("id.turma") ){
                	
                	//Teste para valida se o DataMap possui um campo contendo apenas valores nulos
                	if (gradeTurmaMap.get("id.ano") == null && gradeTurmaMap.get("id.semestre") == null && gradeTurmaMap.get("id.disciplina") == null 
                			&& gradeTurmaMap.get("id.turma") == null ){
           				// When all four entries are null, the turma link is cleared instead of
           				// looked up.
           				gt.setTurma( null );
                    } else {
	                	// Existence check only: a found Turma is not stored on gt. A mix of null
	                	// and non-null key values still reaches this lookup.
	                	Turma turma = (Turma) repositorio.buscarPorId( 	new TurmaId( 	
	                													gradeTurmaMap.getString("id.disciplina") , 
	                													gradeTurmaMap.getString("id.turma") , 
	                													gradeTurmaMap.getShort("id.ano") , 
	                													gradeTurmaMap.getByte("id.semestre") ) , 
	                											Turma.class );
	
	                	if( turma == null ){
	                		// Lançar Exceção
	                		lyceumException.addMessage( Mensagem.get( "aonline.infoPessoais.grade.turma.turma.nao.existe" ));
	                	} 
            		}
                }
                
               // An id.gradeId entry with a null value clears the grade link; a non-null value is
               // looked up and attached if found.
               if( gradeTurmaMap.containsKey("id.gradeId") ){
                	
                	if( gradeTurmaMap.get("id.gradeId") != null ){
	                	GradeSerie gradeSerie = (GradeSerie) repositorio.buscarPorId( 	gradeTurmaMap.getLong("id.gradeId") , 
	                																	GradeSerie.class );
	
	                	if( gradeSerie == null ){
	                		// Lançar Exceção
	                		lyceumException.addMessage( Mensagem.get( "aonline.infoPessoais.grade.turma.grade.serie.nao.existe" ) );				
	                	} else {
	                		// Atualiza gradeTurma
	                		gt.setGradeSerie( gradeSerie );
	                	}
                	
               		} else {
               			gt.setGradeSerie( null );
               		}
                }                

                // A missing turma and a missing grade series are reported together.
                if( !lyceumException.getMessage().isEmpty() ){
            		throw lyceumException;
            	}
        	}

        /**
         * Returns the grade ids of every LY_GRADE_TURMA row for the given class key, or an empty
         * list when none match.
         */
        @Override
        public List<Long> listarGradeId(String disciplina, String turma, Short ano, Byte semestre) {
        	
        	List<Long> listaGradeId = new ArrayList<>();
        	Map<String, Object> parametros = new HashMap<String, Object>();
        	parametros.put("disciplina", disciplina);
        	parametros.put("turma", turma);
        	parametros.put("ano", ano);
        	parametros.put("semestre", semestre);

        	String consultaSQL = " SELECT GT.GRADE_ID AS grade_id "
        						+" FROM LY_GRADE_TURMA gt "
        						+" WHERE gt.DISCIPLINA = :disciplina "
        						+"   AND gt.TURMA = :turma "
        						+"   AND gt.ANO = :ano "
        						+"   AND gt.SEMESTRE = :semestre ";
        	
			// Each row comes back as a DataMap keyed by the column alias, so grade_id is read
			// under that alias below.
			List<DataMap> lista = (List<DataMap>) repositorio.buscarSqlMap(consultaSQL, parametros);
			
			for (DataMap grade : lista) {
				Long gradeId = grade.getLong("grade_id");
				listaGradeId.add(gradeId);
			}
			
			return listaGradeId;
		}

}
