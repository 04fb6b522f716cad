/*
 * Reads and checks academic-period rows of LY_PERIODO_LETIVO. listar and obter query through the
 * repository. preOperacao and validarOperacao override base-class hooks: the first fills in a
 * default short id on insert, and the second checks required fields, date order, the optional
 * docent window, the link to a following period and three billing settings. cobrancaCancelada,
 * cobrancaDispensadas and cobrancaTrancada share one shape, use ehSouN for their S/N flags and
 * stop with a LyceumException at the first rule broken.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPeriodoLetivoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

@Service(value = "servicoPeriodoLetivoDAO")
public class ServicoPeriodoLetivoDAOImpl extends ServicoPeriodoLetivoDAOBase implements ServicoPeriodoLetivoDAO {

	@Override
	public List<Ly_periodo_letivo> listar() {
		// Returns every period, newest year first, and within a year the highest period first.
		String sql = "select * from LY_PERIODO_LETIVO order by ANO DESC, PERIODO DESC";
		return getRepositorio().buscarSQLDTO(sql, Ly_periodo_letivo.class);
	}
	
	@Override
	@Transactional
	public Ly_periodo_letivo obter(Short ano, Byte periodo) {
		// Both parts of the key are required, so a lookup never runs with a null year or period.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		DataMap param = new DataMap();
		param.put("ano", ano);
		param.put("periodo", periodo);
		String sql = "select * from LY_PERIODO_LETIVO where ano = :ano and periodo = :periodo order by ANO DESC, PERIODO DESC";
		// Expects at most one row for the year and period pair.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_periodo_letivo.class);
	}
	
	@Override
	protected void preOperacao(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		// On insert with an empty id_reduzida, the period number is used as text, so period 2 gets
		// id_reduzida "2". A value the caller supplies is kept.
		if (operacao.equals(OperacaoDAO.INSERCAO) && Validacoes.ehNullOuVazio(entidadeNova.getId_reduzida())) {
			entidadeNova.setId_reduzida(entidadeNova.getPeriodo().toString());
		}
	}
	
	@Override
	protected void validarOperacao(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		// Deletes skip all of these checks.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDt_inicio(), "Início Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDt_fim(), "Término Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDt_inicio_aula(), "Início das aulas");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDt_fim_aula(), "Término das Aulas");
			
			// Rejects any year below 1899, for example 1850. The year 1899 itself is accepted.
			if(entidadeNova.getAno() < 1899) {
				throw new LyceumException(MensagemLyceum.get("Ano não pode ser menor que 1899."));
			}

			// Equal start and end dates pass, because only a strictly later start is rejected.
			if(entidadeNova.getDt_inicio().compareTo(entidadeNova.getDt_fim()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.inicio.data.periodo.nao.pode.ser.maior.que.o.fim"));
			}			
			
			if(entidadeNova.getDt_inicio_aula().compareTo(entidadeNova.getDt_fim_aula()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.inicio.data.aula.nao.pode.ser.maior.que.o.fim"));
			}	
			
			// The class window must fit inside the period: class start cannot come before period
			// start, and class end (below) cannot come after period end.
			if(entidadeNova.getDt_inicio_aula().compareTo(entidadeNova.getDt_inicio()) < 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.data.inicio.entre.periodo"));
			}
			
			if(entidadeNova.getDt_fim_aula().compareTo(entidadeNova.getDt_fim()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.data.fim.entre.periodo"));
			}
			
			// The docent dates are optional, but if either is given, both must be.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getData_inicio_docente()) || 
				!Validacoes.ehNullOuVazio(entidadeNova.getData_fim_docente())) {
				if ((Validacoes.ehNullOuVazio(entidadeNova.getData_inicio_docente()) 
						&& !Validacoes.ehNullOuVazio(entidadeNova.getData_fim_docente())) ||
					(Validacoes.ehNullOuVazio(entidadeNova.getData_fim_docente()) 
						&& !Validacoes.ehNullOuVazio(entidadeNova.getData_inicio_docente()))) {
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.data.inicio.e.fim.docente"));
				}
				
				// Reaching this point means both docent dates are set, so comparing them is done
				// only after the one-sided case has been rejected.
				if (entidadeNova.getData_inicio_docente().compareTo(entidadeNova.getData_fim_docente()) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.inicio.data.docente.nao.pode.ser.maior.que.o.fim"));
				}
			}
			
			
			// The following-period pair per_ano and per_periodo is optional, but it must be
			// complete once either part is given.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPer_ano()) || 
				!Validacoes.ehNullOuVazio(entidadeNova.getPer_periodo())){
				if (Validacoes.ehNullOuVazio(entidadeNova.getPer_ano()) || 
					Validacoes.ehNullOuVazio(entidadeNova.getPer_periodo())){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.periodo.nao.existe"));
				}
				// This must be a later period than the current one.
				if(!existeProximoAnoPeriodo(entidadeNova.getAno(), entidadeNova.getPeriodo(), entidadeNova.getPer_ano(), entidadeNova.getPer_periodo())){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.periodo.nao.existe"));
				}
			}
			
			// Each billing check runs only when its top-level flag is set. Its sub-flags and day
			// limit are ignored unless that flag is "S".
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCancelamento_cob())){
				cobrancaCancelada(entidadeNova.getCancelamento_cob(),entidadeNova.getCanc_cob_integral(),entidadeNova.getCanc_cob_proporci(),entidadeNova.getDia_limite_canc());
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDispensa_cob())){
				cobrancaDispensadas(entidadeNova.getDispensa_cob(),entidadeNova.getDisp_cob_integral(),entidadeNova.getDisp_cob_proporci(),entidadeNova.getDia_limite_disp());
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getTrancamento_cob())){
				cobrancaTrancada(entidadeNova.getTrancamento_cob(),entidadeNova.getTranc_cob_integral(),entidadeNova.getTranc_cob_proporci(),entidadeNova.getDia_limite_tranc());
			}
			
		}
	}
	
	
	/**
	 * With trancamento "S", at least one of the integral or proportional sub-flags must be "S".
	 * Proportional needs a day limit in 1..31. A top-level "N" passes without further checks.
	 */
	private void cobrancaTrancada(String trancamento,String trancamentoIntegral, String trancamentoProporcional,Short diaLimiteTrancamento){
		boolean formaCobranca = false;
		// ehSouN is case-insensitive, so "s" and "n" are accepted as well.
		if(!ehSouN(trancamento)){
			throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.trancamento"));
		}else if(trancamento.equalsIgnoreCase("S")){
			if(!Validacoes.ehNullOuVazio(trancamentoIntegral)){
				if(!ehSouN(trancamentoIntegral)){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.trancamento.integral"));
				}else if(trancamentoIntegral.equalsIgnoreCase("S")){
					formaCobranca = true;
				}
			}
			if(!Validacoes.ehNullOuVazio(trancamentoProporcional)){				
				if(!ehSouN(trancamentoProporcional)){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.trancamento.proporcional"));
				}else if(trancamentoProporcional.equalsIgnoreCase("S")){
					// Day 0 is rejected here, while the two other billing checks accept 0.
					if(Validacoes.ehNullOuVazio(diaLimiteTrancamento) || 
							diaLimiteTrancamento < 1 || 
							diaLimiteTrancamento > 31){
						throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.dia.limite.trancamento"));
					}
					formaCobranca = true;
				}
			}			
			// Both sub-flags empty or "N" leaves formaCobranca false, which is rejected.
			if(!formaCobranca){
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.especificar.cobranca.trancada"));
			}
		}		
	}
	
	
	/**
	 * Same rules as cobrancaTrancada, except that the proportional day limit may be anywhere in
	 * 0..31.
	 */
	private void cobrancaDispensadas(String dispensa,String dispensaIntegral, String dispensaProporcional,Short diaLimite){
		boolean formaCobranca = false;
		if(!ehSouN(dispensa)){
			throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.dispensa"));
		}else if(dispensa.equalsIgnoreCase("S")){
			if(!Validacoes.ehNullOuVazio(dispensaIntegral)){
				if(!ehSouN(dispensaIntegral)){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.dispensa.integral"));
				}else if(dispensaIntegral.equalsIgnoreCase("S")){
					formaCobranca = true;
				}
			}
			if(!Validacoes.ehNullOuVazio(dispensaProporcional)){				
				if(!ehSouN(dispensaProporcional)){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.dispensa.proporcional"));
				}else if(dispensaProporcional.equalsIgnoreCase("S")){
					if(Validacoes.ehNullOuVazio(diaLimite) || 
							diaLimite < 0 || 
							diaLimite > 31){
						throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.dia.limite"));
					}
					formaCobranca = true;
				}
			}			
			if(!formaCobranca){
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.especificar.forma.de.cobranca"));
			}
		}		
	}
	
	
	/**
	 * Same shape as cobrancaDispensadas: when cancelamento is "S", at least one sub-flag must be
	 * "S", and proportional needs a day limit in 0..31.
	 */
	private void cobrancaCancelada(String cancelamento,String cancelamentoIntegral, String cancelamentoProporcional,Short diasLimiteCancelamento){
		boolean formaCobranca = false;
		if(!ehSouN(cancelamento)){
			throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.cancelamento"));
		}else if(cancelamento.equalsIgnoreCase("S")){
			if(!Validacoes.ehNullOuVazio(cancelamentoIntegral)){
				if(!ehSouN(cancelamentoIntegral)){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.cancelamento.integral"));
				}else if(cancelamentoIntegral.equalsIgnoreCase("S")){
					formaCobranca = true;
				}
			}
			if(!Validacoes.ehNullOuVazio(cancelamentoProporcional)){				
				if(!ehSouN(cancelamentoProporcional)){
					throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.informar.cancelamento.proporcional"));
				}else if(cancelamentoProporcional.equalsIgnoreCase("S")){
					if(Validacoes.ehNullOuVazio(diasLimiteCancelamento) || 
					   diasLimiteCancelamento < 0 || 
					   diasLimiteCancelamento > 31){
						throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.cobranca.cancelada.proporcional"));
					}
					formaCobranca = true;
				}
			}			
			if(!formaCobranca){
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoLetivoDAO.validarOperacao.especificar.cobranca"));
			}
		}		
	}
	
	
	/**
	 * Callers check for null or empty before calling, since equalsIgnoreCase is called on valor
	 * directly.
	 */
	private boolean ehSouN(String valor) {
		if(!valor.equalsIgnoreCase("S") &&
		   !valor.equalsIgnoreCase("N")) {
			return false;
		}
		return true;
	}
	
	private boolean existeProximoAnoPeriodo(Short ano, Byte periodo, Short prox_ano, Byte prox_periodo) {
		DataMap param = new DataMap();
		// The WHERE clause compares only the bound parameters, never columns. The result is true
		// when the table holds at least one row and (prox_ano, prox_periodo) comes after (ano,
		// periodo): year 5, period 1 followed by year 5, period 2 gives true, and followed by year
		// 4, period 2 gives false.
		String sql = "select 1 from ly_periodo_letivo where (:ano < :prox_ano) or (:ano = :prox_ano and :periodo < :prox_periodo)";
		param.put("prox_ano", prox_ano);
		param.put("prox_periodo", prox_periodo);
		param.put("ano", ano);
		param.put("periodo", periodo);
		return getRepositorio().existeRegistroSql(sql, param);
	}

}
