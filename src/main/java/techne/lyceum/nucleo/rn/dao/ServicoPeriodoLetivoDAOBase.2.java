package techne.lyceum.nucleo.rn.dao;
import techne.data.ServicoDAO;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * Abstract base of the DAO service for Ly_periodo_letivo. Its one member turns the message keys of
 * that table's registration rules into user text. Subclasses inherit it and may override it, since
 * it is neither final nor static.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo>
{
	// Maps a message key for the Ly_periodo_letivo registration rules to its text,
	// preferring the lookup in MensagemLyceum.
	public String getErrorMessage(String chave)
	{
		// Message key lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado"))
		{
			// A key counts as having text only when MensagemLyceum.get returns something other
			// than the key itself. A result equal to the key falls through to the built-in default
			// below. Every block repeats this test, so a catalogue entry whose text is exactly its
			// own key always shows the default. A null chave never gets this far: the first
			// chave.equals call throws NullPointerException. A null lookup result is not equal to
			// the key, so it counts as found and is passed on as the return value.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				// The returned text comes from a second call with the same key, not from the value
				// just compared. The choice made above only holds if both calls give the same
				// result.
				return MensagemLyceum.get(chave);
			}
			else
			{
				// The fallback texts are Portuguese literals with accented characters. The file
				// must be compiled with the encoding it is saved in, or these strings change.
				// Example: for chave "lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado",
				// if the lookup returns the key unchanged, the caller gets "Campo ano não
				// informado.".
				return "Campo ano não informado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.ano.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			// The field ano has two separate keys. One reports that the value is missing and this
			// one reports a length that is not allowed. Callers pick the key, so the two must stay
			// distinct.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo ano não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.campo.periodo.nao.informado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.campo.periodo.nao.informado"))
		{
			// periodo follows the same pair as ano: a not-informed key and a size key.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo periodo não informado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo periodo não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_ano.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_ano.nao.permitido"))
		{
			// From here through dias_letivos only size keys are defined. A not-informed message
			// for these fields falls to the final return and yields the raw key.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo per_ano não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_periodo.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_periodo.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo per_periodo não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.id_reduzida.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.id_reduzida.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo id_reduzida não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo descricao não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.trancamento_cob.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.trancamento_cob.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo trancamento_cob não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tranc_cob_integral não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tranc_cob_proporci não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dia_limite_tranc não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.cancelamento_cob.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.cancelamento_cob.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo cancelamento_cob não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_integral.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_integral.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo canc_cob_integral não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo canc_cob_proporci não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_canc.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_canc.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dia_limite_canc não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dispensa_cob.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dispensa_cob.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dispensa_cob não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_integral.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_integral.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo disp_cob_integral não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo disp_cob_proporci não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_disp.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_disp.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dia_limite_disp não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.acerto_credito.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.acerto_credito.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo acerto_credito não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dias_letivos não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado"))
		{
			// nao.cadastrado and ja.cadastrado are opposite outcomes for the same record. Each has
			// its own default text, so renaming one does not affect the other.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "PeriodoLetivo não cadastrado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.periodoletivo.ja.cadastrado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.periodoletivo.ja.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "PeriodoLetivo já cadastrado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo"))
		{
			// The insercao and alteracao keys with "nao.existe" report that a referenced
			// PeriodoLetivo is missing. They run the other way from the "existe ... associado.a"
			// keys below, which report dependent rows that block the change.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca"))
		{
			// From here on, each related table has a remocao key followed by an alteracao key. The
			// key suffix is the lowercase table name, and the default text uses the mixed-case
			// name. Adding a table means adding both blocks with their own keys and defaults. A
			// table with only one of the pair returns the raw key for the other.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AjusteCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AjusteCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoUnidadeEnsino.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoUnidadeEnsino.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concursodocente
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concursodocente"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ConcursoDocente.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concursodocente
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concursodocente"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ConcursoDocente.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.configmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.configmatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ConfigMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.configmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.configmatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ConfigMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ConselhoClasse.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ConselhoClasse.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DocenteDisponImg.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DocenteDisponImg.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DocenteDisponParam.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DocenteDisponParam.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.eventogeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.eventogeral"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a EventoGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.eventogeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.eventogeral"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a EventoGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoCursoProximo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoCursoProximo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoSemValidaAutom.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoSemValidaAutom.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunoserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunoserie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunoserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunoserie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AproveitamentoCredito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AproveitamentoCredito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AssocGrupoCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AssocGrupoCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AtividadesComplementares.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AtividadesComplementares.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a CentroDeCusto.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a CentroDeCusto.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Concurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Concurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ContratoAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ContratoAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ContratoRemovido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ContratoRemovido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ContrAluImgRemov.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ContrAluImgRemov.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.curriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.curriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Curriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.curriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.curriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Curriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DadosVestibular.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DadosVestibular.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DescontoCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DescontoCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DisciplinasDispensadas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DisciplinasDispensadas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DiscAtivComplCargaHor.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DiscAtivComplCargaHor.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DocenteAtividadesHorarios.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DocenteAtividadesHorarios.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a FidelidadeAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a FidelidadeAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a FidelidadeParamGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a FidelidadeParamGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.formandos
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.formandos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Formandos.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.formandos
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.formandos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Formandos.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a GraEletAnoPer.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a GraEletAnoPer.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gradeserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gradeserie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a GradeSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gradeserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gradeserie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a GradeSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a GrupoServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a GrupoServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.histmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.histmatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Histmatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.histmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.histmatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Histmatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a JurHoraMediacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a JurHoraMediacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.indicealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.indicealuno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a IndiceAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.indicealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.indicealuno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a IndiceAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.intercambio
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.intercambio"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Intercambio.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.intercambio
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.intercambio"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Intercambio.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurequipe
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurequipe"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a JurEquipe.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurequipe
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurequipe"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a JurEquipe.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a JurPeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a JurPeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.lancdebito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.lancdebito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a LancDebito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.lancdebito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.lancdebito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a LancDebito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a MatriculaDocalu.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a MatriculaDocalu.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OfertaDiscGrupo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OfertaDiscGrupo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OpcoesAcordo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OpcoesAcordo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoes
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoes"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Opcoes.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoes
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoes"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Opcoes.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OpcoesFinan.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OpcoesFinan.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OrcamentoLanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OrcamentoLanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PalmSemestre.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PalmSemestre.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OpcoesParcelaCobr.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OpcoesParcelaCobr.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo"))
		{
			// Here the related table is Ly_periodo_letivo itself. One period can block the removal
			// or alteration of another through this self-association.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodounidade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodounidade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PeriodoUnidade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodounidade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodounidade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PeriodoUnidade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planoestudo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planoestudo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PlanoEstudo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planoestudo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planoestudo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PlanoEstudo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PlanoPgtoPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PlanoPgtoPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematgrade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematgrade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Prematgrade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematgrade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematgrade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Prematgrade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PreMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PreMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ServicoMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ServicoMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.termofinanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.termofinanc"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a TermoFinanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.termofinanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.termofinanc"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a TermoFinanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.trancamento
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.trancamento"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Trancamento.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.trancamento
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.trancamento"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Trancamento.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.turma
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.turma"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Turma.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.turma
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.turma"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Turma.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ValorServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ValorServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ValidMatrCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ValidMatrCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OfertaCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OfertaCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ProvaInstitucional.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ProvaInstitucional.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a RelatorioAvaliacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a RelatorioAvaliacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a RespCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a RespCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a UnidadeEnsinoNotas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a UnidadeEnsinoNotas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a SubperiodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a SubperiodoLetivo.";
			}
		}

		// Reached for any key that matches none of the 154 blocks, including an empty string. Such
		// a key comes back unchanged, and MensagemLyceum is never consulted for it, even if it
		// holds text for that key. A new key needs its own block here before its text can appear.
		// Each key appears once, so block order does not change the result. Order only decides how
		// many comparisons run: an unknown key is compared against all 154 keys before returning.
		return chave;
	}
}
