/*
 * Validates a FiltroResumoFinanceiroTD in three checks that run in order, each throwing
 * LyceumException with a Mensagem key when it fails: the aluno and responsável belong together,
 * the start date is not after the end date, and the period is part of the year. A check runs only
 * when all the filter fields it needs are set, so a filter with none of them passes. Its two
 * lookup services come either through the autowired setters or through the two-argument
 * constructor. informouAluno only tests whether idAluno is filled.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

@Service("servicoFiltroResumoFinanceiro")
public class ServicoFiltroResumoFinanceiroImpl implements ServicoFiltroResumoFinanceiro {
	
	/**
	 * Both stay null after the no-argument constructor until Spring calls the setters.
	 * validarFiltro reads them only when the matching filter fields are set.
	 */
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	
	public ServicoFiltroResumoFinanceiroImpl() {
		super();
	}

	public ServicoFiltroResumoFinanceiroImpl(ServicoPeriodoLetivo servicoPeriodoLetivo, ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoPeriodoLetivo = servicoPeriodoLetivo;
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
 	}

	@Autowired
	public void setServicoPeriodoLetivo(ServicoPeriodoLetivo servicoPeriodoLetivo) {
		this.servicoPeriodoLetivo = servicoPeriodoLetivo;
	}
	
	@Autowired
	public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
	}


	/**
	 * The first failing check throws, so the later checks do not run. A null filtro fails on its
	 * first getter.
	 */
	@Override
	public void validarFiltro(FiltroResumoFinanceiroTD filtro) {
		
		// The lookup reuses the filter's year, period and date bounds. An empty result, or one
		// that never matches, throws. equals compares type as well as value, so the
		// "codResponsavelFinanceiro" entry must hold the same type that getIdResponsavelFinanceiro
		// returns.
		if (filtro.getIdAluno() != null &&  filtro.getIdResponsavelFinanceiro() != null){
			
			List<DataMap> responsaveis = servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(filtro.getIdAluno(), filtro.getIdResponsavelFinanceiro(), filtro.getAno(), filtro.getPeriodo(), filtro.getDataInicio(), filtro.getDataFim());
			
			boolean estaoRelacionados = false;
			for (DataMap responsavel : responsaveis) {
				if (responsavel.get("codResponsavelFinanceiro").equals(filtro.getIdResponsavelFinanceiro())) {
					estaoRelacionados = true;
					break;
				}
			}
			
			if (!estaoRelacionados) {
				throw new LyceumException(Mensagem.get("secretaria.atendimento.financeiro.aluno.nao.pertence.ao.responsavel"));
			}
		}
		
		if (filtro.getDataInicio() != null && filtro.getDataFim() != null) {
			// after is strict, so equal dates pass. Example: a start on the 10th and an end on the
			// 10th is accepted, while a start on the 11th and an end on the 10th throws.
			if (filtro.getDataInicio().after(filtro.getDataFim())) {
				throw new LyceumException(Mensagem.get("secretaria.atendimento.financeiro.data.inicial.maior.que.data.final"));
			}
		}
		
		// The period must equal the "periodo" entry of some row listed for the year. A year with
		// no listed periods always throws here.
		if (filtro.getAno() != null && filtro.getPeriodo() != null) {
			List<DataMap> periodosLetivos = servicoPeriodoLetivo.listarPeriodosLetivos(filtro.getAno());
			boolean pertence = false;
			for (DataMap periodo : periodosLetivos) {
				if (periodo.get("periodo").equals(filtro.getPeriodo())) {
					pertence = true;
					break;
				}
			}
			
			if (!pertence) {
				throw new LyceumException(Mensagem.get("secretaria.atendimento.financeiro.periodo.selecionado.deve.pertencer.ao.ano"));
			}
			
		}
	}
	
	/**
	 * Never returns null; it is false exactly when Validacoes.ehNullOuVazio accepts idAluno.
	 */
	@Override
	public Boolean informouAluno(FiltroResumoFinanceiroTD filtro) {
		if (Validacoes.ehNullOuVazio(filtro.getIdAluno())) {
			return false;
		} else {
			return true;
		}
	}
	
}
