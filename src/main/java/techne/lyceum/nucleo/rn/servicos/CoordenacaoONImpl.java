/*
 * Exposes coordinator queries and the listing, insertion and removal of an aluno's disciplinas
 * dispensadas as the Spring bean named coordenacaoON. Every method forwards its arguments
 * unchanged to one of three injected services and returns the delegate's result as is. It keeps no
 * state beyond those references, so any filtering, validation or empty-result handling comes from
 * the delegates.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoCoordenacaoDAO;
import techne.lyceum.nucleo.rn.ServicoCoordenador;
import techne.lyceum.nucleo.rn.ServicoDisciplinasDispensadas;

@Service("coordenacaoON")
public class CoordenacaoONImpl implements CoordenacaoON
{
	private ServicoCoordenador           servicoCoordenador;
	private ServicoDisciplinasDispensadas servicoDisciplinasDispensadas;
	
	/**
	 * Field-injected, unlike the two fields above; only listarCoordenador reads it.
	 */
	@Autowired private ServicoCoordenacaoDAO servicoCoordenacaoDAO;

	@Autowired
	public void setServicoCoordenador(ServicoCoordenador servicoCoordenador)
	{
		this.servicoCoordenador = servicoCoordenador;
	}
	
	@Autowired
	public void setServicoDisciplinasDispensadas(ServicoDisciplinasDispensadas servicoDisciplinasDispensadas)
	{
		this.servicoDisciplinasDispensadas = servicoDisciplinasDispensadas;
	}

	@Override
	public List<DataMap> listarAlunosDoCoordenador(Long codDocente, String codAluno, String nomeAluno, String codCurso, String nomeCurso)
	{
		return servicoCoordenador.listarAlunosDoCoordenador(codDocente, codAluno, nomeAluno, codCurso, nomeCurso);
	}

	@Override
	public List<DataMap> listarDisciplinasDispensadasDoAluno(String codAluno)
	{
		return servicoDisciplinasDispensadas.listarDisciplinasDispensadasDoAluno(codAluno);
	}

	@Override
	public List<DataMap> listarDisciplinasDispensaveisDoAluno(String codAluno)
	{
		return servicoDisciplinasDispensadas.listarDisciplinasDispensaveisDoAluno(codAluno);
	}

	@Override
	public void removerDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina)
	{
		servicoDisciplinasDispensadas.removerDisciplinaDispensadaDoAluno(codAluno, codDisciplina);
	}

	@Override
	public void inserirDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina, Short ano, Byte periodo, String notaFinal, BigDecimal percPresenca, String codInstituicao)
	{
		servicoDisciplinasDispensadas.inserirDisciplinaDispensadaDoAluno(codAluno, codDisciplina, ano, periodo, notaFinal, percPresenca, codInstituicao);		
	}

	/**
	 * Returns a boxed Boolean straight from the delegate, so a caller unboxing it into a boolean
	 * gets NullPointerException if the delegate returns null.
	 */
	@Override
	public Boolean ehCoordenadorCurso(Long codDocente, String curso)
	{
		return servicoCoordenador.ehCoordenadorCurso(codDocente, curso);
	}
	
	@Override
	public List<DataMap> listarCoordenador(Long codigo, String nomeCoordenador, String curso)
	{
		return servicoCoordenacaoDAO.listar(codigo, nomeCoordenador, curso);
	}
}
