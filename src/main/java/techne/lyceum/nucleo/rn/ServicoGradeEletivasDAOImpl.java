/*
 * Supplies the validation hook validarOperacao that ServicoGradeEletivasDAOBase declares, plus two
 * queries over LY_GRADE_ELETIVAS. On insert and update it checks the new entity against the
 * discipline, regular grade, grade-series, period, course-offer and elective-group services in a
 * fixed order, and the first failed rule throws a LyceumException. On removal it checks the old
 * entity against enrolment history. Prerequisite and equivalence formulas are first parsed by a
 * FormulaParser, then split into discipline codes by validarDisciplinaGradeEletivas, and each code
 * must already exist in this table, as checked by existeDisciplinaGradeEletivas. listar builds a
 * filtered native SQL listing with display columns joined in.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGradeEletivasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_gra_elet_ano_per;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.util.FormulaParser;

/**
 * Registered as the Spring bean named servicoGradeEletivasDAO; the collaborators below are
 * field-injected, so they stay null if the class is built outside the container.
 */
@Service( "servicoGradeEletivasDAO" )
public class ServicoGradeEletivasDAOImpl extends ServicoGradeEletivasDAOBase implements ServicoGradeEletivasDAO {

	/**
	 * formulaParser
	 */
	private FormulaParser formulaParser;

	/**
	 * LY_DISCIPLINA
	 */
	@Autowired
	private ServicoDisciplina servicoDisciplina;

	/**
	 * LY_DISCIPLINA
	 */
	@Autowired
	private ServicoDisciplinaDAO servicoDisciplinaDAO;

	/**
	 * LY_HISTMATRICULA
	 */
	@Autowired
	ServicoHistmatriculaDAO servicoHistmatriculaDAO;

	/**
	 * LY_GRADE
	 */
	@Autowired
	ServicoGradeDAO servicoGradeDAO;

	/**
	 * LY_GRADE_SERIE
	 */
	@Autowired
	ServicoGradeSerieDAO servicoGradeSerieDAO;

	/**
	 * LY_GRA_ELET_ANO_PER
	 */
	@Autowired
	ServicoGraEletAnoPerDAO servicoGraEletAnoPerDAO;

	/**
	 * LY_OFERTA_CURSO
	 */
	@Autowired
	ServicoOfertaCursoDAO servicoOfertaCursoDAO;

	/**
	 * LY_GRUPO_ELETIVAS
	 */
	@Autowired
	ServicoGrupoEletivasDAO servicoGrupoEletivasDAO;

	/**
	 * Metodo para validar as operacoes de insercao de alteracao e delecao.
	 * 
	 */
	@Override
	protected void validarOperacao( final Ly_grade_eletivas entidadeVelha, final Ly_grade_eletivas entidadeNova,
	                                final OperacaoDAO operacao ) {
		// Insert and update share every check below and read only entidadeNova, while
		// entidadeVelha is used only for removal; each check throws at once, so a record breaking
		// several rules reports only the first.
		if( operacao.equals( OperacaoDAO.INSERCAO) || operacao.equals( OperacaoDAO.ALTERACAO) ) {
			
			// The lookup runs only when a discipline code is given, and only the text "S" counts
			// as active.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDisciplina())){
				Ly_disciplina disciplina = servicoDisciplinaDAO.obter(entidadeNova.getDisciplina());
				if(!"S".equals(disciplina.getAtiva())){
					throw new LyceumException(MensagemLyceum.get("ServicoGradeEletivasDAO.validarOperacao.disciplina.nao.ativa"));
				}
			}
			
			// A discipline that obterGrade finds in the regular grade for the same course, turno
			// and curriculum cannot also be registered there as an elective.
			final Ly_grade grade =
			    servicoGradeDAO.obterGrade( entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(),
			                                entidadeNova.getDisciplina() );
			
			if( !Validacoes.ehNullOuVazio( grade )
			    && !Validacoes.ehNullOuVazio( entidadeNova.getDisciplina() ) ) {
				throw new LyceumException( MensagemLyceum.getReplace( "ServicoGradeEletivasDAO.validarOperacao.ja.esta.na.grade.curricular.a.disciplina",
				                                                      entidadeNova.getDisciplina() ) );
			}
			
			// All six keys must be present; if any of them is empty this check is skipped rather
			// than failed.
			if( !Validacoes.ehNullOuVazio( entidadeNova.getCurso() )
				    && !Validacoes.ehNullOuVazio( entidadeNova.getTurno() )
				    && !Validacoes.ehNullOuVazio( entidadeNova.getCurriculo() )
				    && !Validacoes.ehNullOuVazio( entidadeNova.getDisciplina() )
				    && !Validacoes.ehNullOuVazio( entidadeNova.getSerie_ideal() )
				    && !Validacoes.ehNullOuVazio( entidadeNova.getGrupo_disc() ) ) {
			    final Ly_grade_serie gradeSerie =
			        servicoGradeSerieDAO.obterGradeSerieTurmaEletivas( entidadeNova.getCurso(),
			                                                           entidadeNova.getTurno(),
			                                                           entidadeNova.getCurriculo(),
			                                                           entidadeNova.getDisciplina(),
			                                                           entidadeNova.getSerie_ideal(),
			                                                           entidadeNova.getGrupo_disc() );
			    
			    // A match means a grade-series row already exists for this elective and series;
			    // its year, semester and grade go into the message so the user can locate it.
			    if( !Validacoes.ehNullOuVazio( gradeSerie ) ) {
			    	throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarOperacao.verifique.a.grade.horaria",gradeSerie.getAno(), gradeSerie.getSemestre(), gradeSerie.getGrade() ));
			    }
			}
			    
			 // Same pattern without the series: any Ly_gra_elet_ano_per row found for these five
			 // keys blocks the save.
			 if( !Validacoes.ehNullOuVazio( entidadeNova.getCurso() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getTurno() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getCurriculo() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getDisciplina() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getGrupo_disc() ) ) {
				 final Ly_gra_elet_ano_per graEletAnoPer =
				 servicoGraEletAnoPerDAO.obter( entidadeNova.getCurso(),
						 entidadeNova.getTurno(),
						 entidadeNova.getCurriculo(),
						 entidadeNova.getDisciplina(),
						 entidadeNova.getGrupo_disc() );
				 if( !Validacoes.ehNullOuVazio(graEletAnoPer) ) {
					 throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarOperacao.verifique.grade.eletivas", graEletAnoPer.getCurso(), graEletAnoPer.getTurno() ), graEletAnoPer.getCurriculo(), graEletAnoPer.getDisciplina() );
				 }
			 }
			
			 if( !Validacoes.ehNullOuVazio( entidadeNova.getCurso() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getTurno() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getCurriculo() )
					 && !Validacoes.ehNullOuVazio( entidadeNova.getDisciplina() ) ) {
				 final Ly_oferta_curso ofertaCurso =
				    servicoOfertaCursoDAO.obter(entidadeNova.getDisciplina(),
				    		entidadeNova.getCurso(),
				    		entidadeNova.getTurno(),
				    		entidadeNova.getCurriculo());
				 // A returned offer blocks the save only when it carries a discipline code; a row
				 // with an empty discipline passes.
				 if( !Validacoes.ehNullOuVazio( ofertaCurso ) && !Validacoes.ehNullOuVazio(ofertaCurso.getDisciplina()) ) {
			    	throw new LyceumException( MensagemLyceum.get("ServicoGradeEletivasDAO.validarOperacao.existem.ofertas.curso.associado" ));
			    }
			}
			 
			if( !Validacoes.ehNullOuVazio( entidadeNova.getCurso() )
					&& !Validacoes.ehNullOuVazio( entidadeNova.getTurno() )
					&& !Validacoes.ehNullOuVazio( entidadeNova.getCurriculo() )
					&& !Validacoes.ehNullOuVazio( entidadeNova.getGrupo_disc() ) ) {
				// Fails when listarGrupoEletivas, called with course, turno and curriculum and
				// every other filter null, returns null or an empty result.
				if( Validacoes.ehNullOuVazio( servicoGrupoEletivasDAO.listarGrupoEletivas( entidadeNova
				    .getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), null, null, null, null,
				                                                                           null, null, null, null, null, null ) ) ) {
					throw new LyceumException( MensagemLyceum.get("ServicoGradeEletivasDAO.validarOperacao.grupo.invalido" ));
				}
			}
			
			// The series rules form a pair: a given serie_ideal must pass the five-argument
			// existeSerie, and an empty one is refused when existeSerie without the series
			// argument returns true.
			if( !Validacoes.ehNullOuVazio( entidadeNova.getSerie_ideal() ) ) {
				if( !servicoGrupoEletivasDAO.existeSerie( entidadeNova.getCurso(), entidadeNova.getTurno(),
				                                          entidadeNova.getCurriculo(), entidadeNova.getGrupo_disc(),
				                                          entidadeNova.getSerie_ideal() ) ) {
					throw new LyceumException( MensagemLyceum.get("ServicoGradeEletivasDAO.validarOperacao.serie.nao.correnponde.serie.ideal" ));
				}
			}

			if( Validacoes.ehNullOuVazio( entidadeNova.getSerie_ideal() ) ) {
				if( servicoGrupoEletivasDAO.existeSerie( entidadeNova.getCurso(), entidadeNova.getTurno(),
				                                         entidadeNova.getCurriculo(), entidadeNova.getGrupo_disc() ) ) {
					throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarOperacao.serie.ideal.nao.pode.ser.vazia",entidadeNova.getGrupo_disc() ));
				}
			}
			
			// Any exception from the parser lands in the catch and becomes one formula-incorrect
			// message naming the formula; so does the bare LyceumException thrown when
			// validaFormula returns false. The codes inside the formula are checked only after its
			// syntax passes.
			if(!Validacoes.ehNullOuVazio( entidadeNova.getFormula_equiv()) ){
				try{
					formulaParser = new FormulaParser(servicoDisciplina);
					
					if(!formulaParser.validaFormula(entidadeNova.getFormula_equiv())){
						throw new LyceumException();
					}
					
				}catch (Exception e) {
					throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarOperacao.formula.incorreta",entidadeNova.getFormula_equiv()));
				}
				validarDisciplinaGradeEletivas(entidadeNova.getDisciplina(), entidadeNova.getFormula_equiv(), entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), entidadeNova.getGrupo_disc()); 
			}
			// The prerequisite formula goes through the same two steps as the equivalence formula,
			// with its own text in the message.
			if(!Validacoes.ehNullOuVazio( entidadeNova.getFormula_prereq()) ){
				try{
					formulaParser = new FormulaParser(servicoDisciplina);
					
					if(!formulaParser.validaFormula(entidadeNova.getFormula_prereq())){
						throw new LyceumException();
					}
					
				}catch (Exception e) {
					throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarOperacao.formula.incorreta",entidadeNova.getFormula_prereq()));
				}
				validarDisciplinaGradeEletivas(entidadeNova.getDisciplina(), entidadeNova.getFormula_prereq(), entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), entidadeNova.getGrupo_disc()); 
			}
		}
		
		// Removal reads only entidadeVelha. It is blocked only when the discipline is also found
		// in the regular grade and existeCurriculoHistorico reports history for that course,
		// turno, curriculum and discipline; any empty key lets the removal through.
		if( operacao.equals( OperacaoDAO.REMOCAO ) ) {
			
			final Ly_grade grade =
				servicoGradeDAO.obterGrade( entidadeVelha.getCurso(), entidadeVelha.getTurno(), entidadeVelha.getCurriculo(),
				                            entidadeVelha.getDisciplina() );
			
			if( !Validacoes.ehNullOuVazio( grade )
				    && !Validacoes.ehNullOuVazio( entidadeVelha.getCurso() )
				    && !Validacoes.ehNullOuVazio( entidadeVelha.getTurno() )
				    && !Validacoes.ehNullOuVazio( entidadeVelha.getCurriculo() )
				    && !Validacoes.ehNullOuVazio( grade.getDisciplina() )
			   		&& servicoHistmatriculaDAO.existeCurriculoHistorico(entidadeVelha.getCurso(),
			   														entidadeVelha.getTurno(),
			   														entidadeVelha.getCurriculo(),
			   														grade.getDisciplina() )) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeEletivasDAO.validarOperacao.existem.alunos.que.ja.cursaram.a.disciplina" ));
			}
		}
	}

	/**
	 * Every filter is optional, and a null or empty argument adds no condition, so passing all
	 * nulls lists every row that survives the joins.
	 */
	@Override
	public List<Ly_grade_eletivas> listar(final String disciplina, final String curso, final String turno, final String curriculo,
	                                      final String grupo, final String serieIdeal) {
		// The join to LY_GRUPO_ELETIVAS matches only on course in its own clause; turno,
		// curriculum and group are matched in the ON clause of the LY_GRUPO_DISCIPLINA_ESC join.
		// Both series numbers are cast to text with a series suffix for display, and the constant
		// 1=1 lets every optional filter begin with "and".
		String sql = "SELECT ge.*, c.NOME, GDE.DESCRICAO, d.nome_compl as nome_disciplina, d.creditos as creditos, d.HORAS_AULA as HORAS_AULA, d.HORAS_ESTAGIO as HORAS_ESTAGIO, d.HORAS_LAB as HORAS_LAB, grupo.CREDITOS as creditos_grupo, CAST(ge.SERIE_PREREQ as VARCHAR)+'ª SÉRIE' AS serie_prereq_compl, CAST(ge.SERIE_IDEAL as VARCHAR)+'ª SÉRIE' as SERIE_DESCRICAO, grupo.HORAS_AULA as horas_aula_grupo, grupo.HORAS_ESTAGIO as horas_estagio_grupo, grupo.HORAS_LAB as horas_lab_grupo FROM LY_GRADE_ELETIVAS ge  inner join ly_curso c on (c.curso = ge.curso)  join LY_DISCIPLINA d on ge.DISCIPLINA=d.DISCIPLINA  join LY_GRUPO_ELETIVAS grupo on ge.CURSO=grupo.CURSO  JOIN LY_GRUPO_DISCIPLINA_ESC GDE ON GDE.GRUPO = GRUPO.GRUPO_DISC and ge.TURNO=grupo.TURNO and ge.CURRICULO=grupo.CURRICULO and ge.GRUPO_DISC=grupo.GRUPO_DISC where 1=1 ";
		final DataMap param = new DataMap();

		if( !Validacoes.ehNullOuVazio( disciplina ) ) {
			// Values go in as named parameters in param, never into the SQL text, and each key
			// must match its :name placeholder.
			sql += "and ge.DISCIPLINA = :disciplina ";
			param.put( "disciplina", disciplina );

		}

		if( !Validacoes.ehNullOuVazio( curso ) ) {
			sql += "and ge.CURSO = :curso ";
			param.put( "curso", curso );

		}

		if( !Validacoes.ehNullOuVazio( turno ) ) {
			sql += "and ge.TURNO = :turno ";
			param.put( "turno", turno );

		}

		if( !Validacoes.ehNullOuVazio( curriculo ) ) {
			sql += "and ge.CURRICULO = :curriculo ";
			param.put( "curriculo", curriculo );

		}

		if( !Validacoes.ehNullOuVazio( grupo ) ) {
			sql += "and ge.GRUPO_DISC = :grupo ";
			param.put( "grupo", grupo );

		}

		if( !Validacoes.ehNullOuVazio( serieIdeal ) ) {
			sql += "and ge.SERIE_IDEAL = :serieIdeal ";
			param.put( "serieIdeal", serieIdeal );

		}		
		
		// Rows come back as instances of Ly_grade_eletivas, the class passed to buscarSQLDTO.
		return getRepositorio().buscarSQLDTO( sql, param, Ly_grade_eletivas.class );
	}
	
	/**
	 * Uses the same optional-filter pattern as listar, without joins. With every argument empty
	 * there is no filter, and the result is true whenever the table holds any row.
	 */
	public boolean existeDisciplinaGradeEletivas(final String disciplina, final String curso, final String turno, final String curriculo,
            final String grupo) {
		String sql = "select * from ly_grade_eletivas where 1=1 ";
		final DataMap param = new DataMap();
		
		if( !Validacoes.ehNullOuVazio( disciplina ) ) {
			sql += "and disciplina = :disciplina ";
			param.put( "disciplina", disciplina );

		}
		if( !Validacoes.ehNullOuVazio( curso ) ) {
			sql += "and curso = :curso ";
			param.put( "curso", curso );

		}
		if( !Validacoes.ehNullOuVazio( turno ) ) {
			sql += "and turno = :turno ";
			param.put( "turno", turno );

		}
		if( !Validacoes.ehNullOuVazio( curriculo ) ) {
			sql += "and curriculo = :curriculo ";
			param.put( "curriculo", curriculo );

		}
		if( !Validacoes.ehNullOuVazio( grupo ) ) {
			sql += "and grupo_disc = :grupo ";
			param.put( "grupo", grupo );

		}
		return getRepositorio().existeRegistroSql( sql, param );
	}

	public void validarDisciplinaGradeEletivas(final String disciplina, final String formula, final String curso, final String turno, final String curriculo, final String grupo) {
		
		// disciplina must not be null, since it is upper-cased here; it is compared with each code
		// so that an entry cannot refer to itself.
		String dis = disciplina;
		dis = dis.toUpperCase();
		
		// Operators are matched as whole words first, then spaces are removed, and operators and
		// parentheses all become the ' separator used by the split.
		String formulaAlterada = formula.replaceAll("\\bOU\\b", "'");
		formulaAlterada = formulaAlterada.replaceAll("\\bE\\b", "'");
		formulaAlterada = formulaAlterada.replaceAll(" ","");
		formulaAlterada = formulaAlterada.replace("(", "'");
		formulaAlterada = formulaAlterada.replace(")", "'");

		    // Example: "MAT1 E (FIS1 OU QUI1)" becomes "MAT1''FIS1'QUI1'" and splits into MAT1, an
		    // empty string, FIS1 and QUI1, because split drops only trailing empty strings. The
		    // replacements run before any upper-casing, so only upper-case OU and E act as
		    // operators.
		    String[] itensF = formulaAlterada.split( "'" );
		    for ( String string : itensF ) {
		    	string = string.toUpperCase();
		    	// Each code must already be an elective of the same course, turno, curriculum and
		    	// group. An empty piece skips the discipline filter, so it passes whenever that
		    	// group has any elective.
		    	if(!existeDisciplinaGradeEletivas(string, curso, turno, curriculo, grupo)){
		    		throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarDisciplinaGradeEletivas.disciplina.nao.existe", string, formula));
		    	}
		    	// Both sides are compared upper-cased, so mat1 written in the formula still
		    	// matches the discipline MAT1.
		    	if(dis.equals(string)){
		    		throw new LyceumException( MensagemLyceum.getReplace("ServicoGradeEletivasDAO.validarDisciplinaGradeEletivas.disciplinas.devem.ser.diferentes", string, formula));
		    	}
		    	
		    }
	}
}
