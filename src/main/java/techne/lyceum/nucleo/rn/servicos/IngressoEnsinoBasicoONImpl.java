/*
 * Spring service bean registered as ingressoEnsinoBasicoON that implements the interface purely by
 * delegation: each method forwards its arguments unchanged to one of four injected collaborators
 * and returns that result. Entry, contract, financial, waiting-list, extra-subject and
 * configuration-saving calls go to ServicoIngressoEnsinoBasico. Pre-enrolment deletion goes to
 * ServicoPreMatricula, reading configuration to ServicoConfiguracao and grade listing to
 * ServicoGradeDAO. Collaborators arrive through @Autowired setters after construction, so the bean
 * works only once Spring has wired it. Transaction boundaries are set here per method with
 * @Transactional.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigIngressoSecretariaGeral;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoIngressoEnsinoBasico;
import techne.lyceum.nucleo.rn.ServicoPreMatricula;
import techne.lyceum.nucleo.rn.ServicoPreMatriculaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

@Service("ingressoEnsinoBasicoON")
public class IngressoEnsinoBasicoONImpl implements IngressoEnsinoBasicoON {

	ServicoIngressoEnsinoBasico servicoIngressoEnsinoBasico;
	
	ServicoPreMatricula servicoPreMatricula;
	
	ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	
	ServicoGradeDAO servicoGradeDAO;
	
	ServicoConfiguracao servicoConfiguracao;
	
	@Autowired
	public void setServicoConfiguracao(ServicoConfiguracao servicoConfiguracao) {
		this.servicoConfiguracao = servicoConfiguracao;
	}

	@Autowired
	public void setServicoIngressoEnsinoBasico(
			ServicoIngressoEnsinoBasico servicoIngressoEnsinoBasico) {
		this.servicoIngressoEnsinoBasico = servicoIngressoEnsinoBasico;
	}
	
	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
		this.servicoPreMatricula = servicoPreMatricula;
	}

	@Autowired
	public void setServicoGradeDAO(ServicoGradeDAO servicoGradeDAO) {
		this.servicoGradeDAO = servicoGradeDAO;
	}

	@Override
	@Transactional
	public DataMap geraContratoIngresso(String codalu) {
		
		return servicoIngressoEnsinoBasico.geraContratoIngresso(codalu);
	}
	
	@Override
	@Transactional
	public Long efetivaFinanceiroIngresso(String codalu,	Long pessoaRespFinan, String planoRespFinan, Ly_bolsa bolsa) {
		
		return servicoIngressoEnsinoBasico.efetivaFinanceiroIngresso(codalu, pessoaRespFinan, planoRespFinan, bolsa);
	}
	
	@Override
	@Transactional
	public String ingressaAluno(Ly_aluno aluno, boolean usarListaEspera, Boolean comRateio) {
		
		return servicoIngressoEnsinoBasico.ingressaAluno(aluno, usarListaEspera, comRateio);
	}

	@Override
	@Transactional
	public DataMap checaSePodeIngressar(DataMap plc_candidato) {
		
		return servicoIngressoEnsinoBasico.checaSePodeIngressar(plc_candidato);
	}
	
	@Override
	@Transactional
	public boolean estaNaListaDeEspera(DataMap plc_candidato) {
		
		return servicoIngressoEnsinoBasico.estaNaListaDeEspera(plc_candidato);
	}

	@Override
	public void preMatriculaExclusao(Ly_pre_matricula lypremat) {
		servicoPreMatricula.preMatriculaExclusao(lypremat);
	}

	@Override
	public void removerPreMatriculaEnsinoBasico(String codigo, String codigo_curriculo_disc_curs, Short ano_letivo, Byte periodo_letivo, Long discligrupo) {
		servicoIngressoEnsinoBasico.removerPreMatriculaEnsinoBasico(codigo, codigo_curriculo_disc_curs, ano_letivo, periodo_letivo, discligrupo);
	}
	
	@Override
	public void confirmarDisciplinasExtras(String aluno, List<DisciplinaMatriculaTD> disciplinasExtras,
						String listaEspera, Short ano, Byte periodo, boolean usarListaEspera) {
		
		servicoIngressoEnsinoBasico.confirmarDisciplinasExtras(aluno, disciplinasExtras, 
						listaEspera, ano, periodo, usarListaEspera);
	}
	
	@Override
	public List<DataMap> listarCandidatosResponsavelFinanceiro(Long pessoa) {
		return servicoIngressoEnsinoBasico.listarCandidatosResponsavelFinanceiro(pessoa);
	}

	/**
	 * Reading configuration is the one path that goes to ServicoConfiguracao. Saving a
	 * configuration below goes to ServicoIngressoEnsinoBasico instead and takes a DataMap rather
	 * than the ConfigIngressoSecretariaGeral read here.
	 */
	@Override
	@Transactional
	public ConfigIngressoSecretariaGeral obterConfiguracaoIngressoEnsinoBasico() {
		return servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasico();
	}
	
	@Override
	@Transactional
	public ConfigIngressoSecretariaGeral obterConfiguracaoIngressoEnsinoBasicoCurso(String codigoUnidadeEnsino, String curso, String turno) {
		return servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoCurso(codigoUnidadeEnsino, curso, turno);
	}

	@Override
	@Transactional
	public void salvarConfiguracaoIngresso(DataMap configMap) {
		
		servicoIngressoEnsinoBasico.salvarConfiguracaoIngresso(configMap);
	}


	/**
	 * Grade rows come straight from the DAO, inside a transaction, with all five filters passed
	 * unchanged.
	 */
	@Override
	@Transactional
	public List<Ly_grade> listarGrade(String curso, String turno,
			String curriculo, String codigo_disciplina, Short serie_ideal) {
		
		return servicoGradeDAO.listarGrade(curso, turno, curriculo, codigo_disciplina, serie_ideal);
	}

	@Override
	@Transactional
	public void checarConfiguracoesIngresso(String curso, String turno, String curriculoCurso, Short series, String unidadeEnsino, boolean temBolsaProuni) {
		
		servicoIngressoEnsinoBasico.checarConfiguracoesIngresso(curso, turno, curriculoCurso, series, unidadeEnsino, temBolsaProuni);
	}
	
	
}
