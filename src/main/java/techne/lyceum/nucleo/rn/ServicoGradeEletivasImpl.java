/*
 * Finds the elective group code (grupoDisc) under which a discipline is registered for a course,
 * turno and curriculum, using a JPQL query on GradeEletivas through the injected Repositorio. All
 * four codes are required and each missing one is reported separately; the result is null when
 * nothing matches, and more than one match is an error.
 */
package techne.lyceum.nucleo.rn;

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

@Service( "servicoGradeEletivas" )
public class ServicoGradeEletivasImpl implements ServicoGradeEletivas {

	private Repositorio repositorio;

	/**
	 * @param repositorio
	 *            the repositorio to set
	 */
	@Autowired
	public void setRepositorio( final Repositorio repositorio ) {
		this.repositorio = repositorio;
	}

	@Override
	@Transactional
	public String obterGradeEletivasCurriculo( final String codCurso, final String codTurno, final String codCurriculo,
	                                           final String codDisciplina ) {
		// Only null is rejected here: an empty string passes and simply matches nothing. Each
		// missing code adds its own message tied to the parameter name, so one exception can list
		// all four.
		if( codCurso == null || codTurno == null || codCurriculo == null || codDisciplina == null ) {

			LyceumException lyceumException = new LyceumException();

			if( codCurso == null ) {
				lyceumException.addMessage( Mensagem.getCampoObrigatorio( "Código do Curso" ), "codCurso" );
			}

			if( codTurno == null ) {
				lyceumException.addMessage( Mensagem.getCampoObrigatorio( "Código do Turno" ), "codTurno" );
			}

			if( codCurriculo == null ) {
				lyceumException.addMessage( Mensagem.getCampoObrigatorio( "Código do Currículo" ), "codCurriculo" );
			}

			if( codDisciplina == null ) {
				lyceumException.addMessage( Mensagem.getCampoObrigatorio( "Código da Disciplina" ), "codDisciplina" );
			}

			if( !lyceumException.isEmpty() ) {
				throw lyceumException;
			}
		}

		final StringBuilder consulta =
		    new StringBuilder( "SELECT ge.id.grupoDisc as grupoDisc FROM GradeEletivas ge " );

		consulta.append( "WHERE ge.id.curso = :codCurso " );
		consulta.append( "AND ge.id.turno = :codTurno " );
		consulta.append( "AND ge.id.curriculo = :codCurriculo " );
		consulta.append( "AND ge.id.disciplina = :codDisciplina " );

		final Map<String, Object> pars = new HashMap<>();
		pars.put( "codCurso", codCurso );
		pars.put( "codTurno", codTurno );
		pars.put( "codCurriculo", codCurriculo );
		pars.put( "codDisciplina", codDisciplina );

		final List<DataMap> listaGradeEletivas = repositorio.buscarJPQLMap( consulta.toString(), pars );

		// Zero rows give null and one row gives its grupoDisc; two or more raise an error instead
		// of picking one.
		if( listaGradeEletivas.size() > 1 ) {
			throw new LyceumException( Mensagem
			    .get( "aonline.infoPessoais.grade.eletivas.mais.de.uma.grade.eletivas.por.curriculo" ) );
		}

		return listaGradeEletivas.isEmpty() ? null : (String) listaGradeEletivas.get( 0 ).get( "grupoDisc" );

	}

}
