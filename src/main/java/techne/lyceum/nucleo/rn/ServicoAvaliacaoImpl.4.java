package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.nucleo.tabela.Ly_subdisciplinaId;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivoId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    private Repositorio repositorio;

    private ServicoTurma servicoTurma;
    
    @Override
    @Transactional
    public void alterarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
        Validacoes.validarObjetoNuloOuVazio(avaliacaoMap, "donline.prova.alteracao.dados.nao.informados");
        
        String codTurma = avaliacaoMap.getString("turma");
        String codDisciplina = avaliacaoMap.getString("disciplina");
        Short ano = avaliacaoMap.getShort("ano");
        Byte semestre = avaliacaoMap.getByte("semestre");
        String codProva = avaliacaoMap.getString("prova");
        
        Ly_prova prova = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina,codTurma,ano,semestre,codProva),Ly_prova.class);
        if (prova == null) {
            throw new LyceumException(MensagemLyceum.getReplace("validacoes.prova.nao.existe", codProva,codTurma,codDisciplina,ano,semestre));
        }
        // These original values are read before the request map overwrites the entity. The formula
        // and base-recovery checks below compare the new state against them.
        String ehProvaBaseRecOriginal = prova.getE_prova_base_rec();
        String podeAlterarFormulaOriginal = prova.getPode_alterar_formula();
        String formulaOriginal = prova.getFormula();
        
        // Detaching first means the mapped values reach the database only through the merge at the
        // end, after all validation has run.
        repositorio.detatch(prova);
        ConversorMapEntidade.mapParaEntidade(avaliacaoMap, prova);
        
        
        // pode ser necessário para evitar null na gravação caso não seja passado do cliente para o servidor
        if (prova.getE_oficial() == null)
        	prova.setE_oficial("N");
        
        if (prova.getOn_line() == null)
        	prova.setOn_line("N");
        
        if (prova.getPode_alterar_formula() == null)
        	prova.setPode_alterar_formula("N");
        
        if (prova.getResult_nulo() == null)
        	prova.setResult_nulo("N");
        
        if (prova.getE_recuperacao() == null)
        	prova.setE_recuperacao("N");
        
        if (prova.getE_prova_base_rec() == null)
        	prova.setE_prova_base_rec("N");
        
        if (prova.getSimulado() == null)
        	prova.setSimulado("N");
        
        // The "N" defaults must be set before validation, because validation reads E_recuperacao
        // and E_prova_base_rec as booleans.
        validarCamposAvaliacao(prova, validaDataAvaliacaoComPeriodoVigenciaTurma);

        // The permission comes from the stored flag, not the incoming one. A request cannot enable
        // pode_alterar_formula and change the formula in the same call. Null to null counts as
        // unchanged.
        if (verificarSeAlterouValor(formulaOriginal, prova.getFormula()) && !(Formatador.stringToBoolean(podeAlterarFormulaOriginal))) {
            throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.formula"));
        } else if ((ehProvaBaseRecOriginal != null) && Formatador.stringToBoolean(ehProvaBaseRecOriginal) && !Formatador.stringToBoolean(prova.getE_prova_base_rec()) && verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(prova.getTurma(), prova.getDisciplina(), prova.getAno(), prova.getSemestre(), prova.getProva())) {
            throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.ja.eh.base"));
        }
        repositorio.merge(prova);
        // The flush makes database constraint errors surface inside this call rather than at
        // commit.
        repositorio.flush();
        
    }

    @Override
    @Transactional
    public void removerAvaliacao(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {
        
        // All missing parameters are gathered into one exception before any lookup is made.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        
        Ly_prova prova = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina,codTurma,ano,semestre,codProva),Ly_prova.class);
        Validacoes.validarObjetoNuloOuVazio(prova, "validacoes.prova.nao.existe", new Object[]{codProva,codTurma,codDisciplina,ano,semestre});
        
        // Removal is refused if anything still refers to this evaluation: a recovery evaluation, a
        // student grade, another evaluation's formula, or a final-average formula. The first
        // reference found stops the removal.
        if (verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(codTurma, codDisciplina, ano, semestre, codProva)) {
            throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.eh.baseRec.outra.prova", codProva));
        }
        String codAlunoNota = verificarNotasDaAvaliacao(codTurma, codDisciplina, ano, semestre, codProva);
        if (codAlunoNota != null) {
            throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.notas.associadas", codProva, codAlunoNota));
        }
        if (verificarSeAvaliacaoExisteEmFormula(codTurma, codDisciplina, ano, semestre, codProva)) {
            throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formula", codProva));
        }
        
        // The final-average formulas mf1 and mf2 belong to the class's evaluation criteria, not to
        // LY_PROVA. They need their own check after the per-evaluation formulas.
        DataMap criterioAvaliacaoTurma = obterCriterioDeAvaliacaoTurma(codDisciplina, codTurma, ano, semestre);
        if (criterioAvaliacaoTurma != null) {
            String formulaMediaFinal1 = criterioAvaliacaoTurma.getString("formula_mf1");
            if (!Validacoes.ehNullOuVazio(formulaMediaFinal1)) {
                if (existeAvaliacaoNaFormula(codProva, formulaMediaFinal1)) {
                    throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia1", codProva));
                }
            }
            String formulaMediaFinal2 = criterioAvaliacaoTurma.getString("formula_mf2");
            if (!Validacoes.ehNullOuVazio(formulaMediaFinal2)) {
                if (existeAvaliacaoNaFormula(codProva, formulaMediaFinal2)) {
                    throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia2", codProva));
                }
            }
        }
        
        repositorio.remover(prova);
    }
    
    @Override
    public void validarCamposAvaliacao(Ly_prova prova, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
        
        // A null flag means the date is not checked against the class's vigency period.
        if (validaDataAvaliacaoComPeriodoVigenciaTurma == null) {
            validaDataAvaliacaoComPeriodoVigenciaTurma = Boolean.FALSE;
        }
        
        // Messages are collected and thrown together at the end, so the caller sees every problem
        // at once.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(prova.getProva(), "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getNome(), "Nome da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getOrdem(), "Ordem da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getTurma(), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getDisciplina(), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getSemestre(), "Semestre", lyceumException);
        
        if (Formatador.stringToBoolean(prova.getE_recuperacao())) {
            Validacoes.validarCampoObrigatorio(prova.getProva_base_recuperacao(), "Código da Avaliação Base para Recuperação", lyceumException);
        }
        if (Formatador.stringToBoolean(prova.getE_prova_base_rec())) {
            Validacoes.validarCampoObrigatorio(prova.getNota_base_rec(), "Nota da Avaliação Base para Recuperação", lyceumException);
        }
        
        // This is checked only when both key parts are present. A missing disciplina is already
        // reported above.
        if (prova.getDisciplina() != null && prova.getSubdisciplina() != null) {
            if (!repositorio.existeId(new Ly_subdisciplinaId(prova.getDisciplina(),prova.getSubdisciplina()),Ly_subdisciplina.class)) {
                lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.subdisciplina.nao.existe",prova.getSubdisciplina()));
            }
        }                
        
        if (prova.getAno() != null && prova.getSemestre() != null && prova.getSubperiodo() != null) {
            if (!repositorio.existeId(new Ly_subperiodo_letivoId(prova.getAno(),prova.getSemestre(),prova.getSubperiodo()),Ly_subperiodo_letivo.class)) {
                lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.subperiodo.nao.existe",prova.getSubperiodo()));
            }
        }
        
        if (prova.getAno() != null && prova.getSemestre() != null && prova.getDisciplina() != null && prova.getTurma() != null) {
            Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(prova.getDisciplina(),prova.getTurma(),prova.getAno(),prova.getSemestre()),Ly_turma.class);
            if (turma == null)
                lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.turma.nao.existe",prova.getTurma(),prova.getDisciplina(),prova.getAno(),prova.getSemestre()));
            else if (prova.getDt_prova() != null && validaDataAvaliacaoComPeriodoVigenciaTurma) {
            	DataMap periodoVigenciaTurma = servicoTurma.obterPeriodoDeVigenciaDaTurma(prova.getTurma(), prova.getDisciplina(), prova.getAno(), prova.getSemestre());
            	// The range is inclusive. A date on the class's start or end day passes.
            	if (prova.getDt_prova().before(periodoVigenciaTurma.getDate("dataInicio")) || prova.getDt_prova().after(periodoVigenciaTurma.getDate("dataFim"))) {
            		lyceumException.addMessage(MensagemLyceum.getReplace("donline.prova.data.prova.fora.periodo.vigencia.turma", prova.getTurma()));
            	}
            }
        }
        
        // Release on the same instant as the evaluation is accepted; only an earlier release is
        // reported.
        if (prova.getDt_prova() != null && prova.getDt_divulgacao() != null) {
            if (prova.getDt_divulgacao().before(prova.getDt_prova())) {
                lyceumException.addMessage(MensagemLyceum.get("donline.notas.data.divulgacao.anterior.data.avaliacao"));
            }
        }
        
        if (prova.getDt_divulgacao() != null && prova.getDt_max_revisao() != null) {
            if (prova.getDt_max_revisao().before(prova.getDt_divulgacao())) {
                lyceumException.addMessage(MensagemLyceum.get("donline.notas.data.revisao.anterior.data.divulgacao"));
            }
        }
        
        ConfiguracaoNotaDisciplinaTD config =  obterConfigsNotaDisciplina(prova.getDisciplina());
        
        BigDecimal notaMaxNumerica = null;
        BigDecimal notaBaseRecNumerica = null;
        
        // Conceptual grades are translated to numbers through the grade group. A concept missing
        // from the group adds a message but leaves the value null.
        Boolean notasConceituais = verificarSeNotaEhConceitual(config.getGrupoNota(), config.getGrupoMedia());
        if (notasConceituais) {
            if (prova.getNota_max() != null && !prova.getNota_max().isEmpty()) {
                notaMaxNumerica = obterNotaConceitoGrupoNota(prova.getNota_max(), config.getGrupoNota());
                if (notaMaxNumerica == null) {
                    lyceumException.addMessage(MensagemLyceum.get("donline.notas.conceito.nao.existe"));
                }
            }
            if (prova.getNota_base_rec() != null && !prova.getNota_base_rec().isEmpty()) {
                notaBaseRecNumerica = obterNotaConceitoGrupoNota(prova.getNota_base_rec(), config.getGrupoNota());
                if (notaBaseRecNumerica == null) {
                    lyceumException.addMessage(MensagemLyceum.get("donline.notas.conceito.nao.existe"));
                }
            }
        }
        
        // A conceptual grade whose lookup failed is still null here, so it is parsed as text. For
        // example, "A" throws NumberFormatException and the comparison is skipped. An empty string
        // is skipped the same way.
        if (prova.getNota_max() != null && prova.getNota_base_rec() != null) {
            try {
                if (notaBaseRecNumerica == null) notaBaseRecNumerica = new BigDecimal(prova.getNota_base_rec());
                if (notaMaxNumerica == null) notaMaxNumerica = new BigDecimal(prova.getNota_max());
                
                // compareTo ignores scale, so "10.0" and "10" count as equal. A base equal to the
                // maximum passes, while 10.5 against 10 is reported.
                if (notaBaseRecNumerica.compareTo(notaMaxNumerica) > 0) {
                    lyceumException.addMessage(MensagemLyceum.get("donline.notas.nota.base.maior.que.nota.maxima"));
                }
            } catch (NumberFormatException e) {
                // notas não numéricas não são comparadas
            }
        }
        
        // Order must be at least 1; zero and negative values are rejected.
        if (prova.getOrdem() != null && prova.getOrdem().compareTo(new Short("0")) <= 0) {
            lyceumException.addMessage(MensagemLyceum.get("donline.notas.ordem.deve.ser.superior.a.1"));
        }
        
        Validacoes.lancarLyceumException(lyceumException);
    }

    @Override
    public boolean verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(String turma, String disciplina, Short ano, Byte semestre, String codProva) {
        // A row comes back only if some evaluation of the same class, year and semester lists
        // codProva as its PROVA_BASE_RECUPERACAO.
        String consulta = "SELECT PROVA as prova FROM LY_PROVA WHERE PROVA = :codProva AND TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano " +
                "AND SEMESTRE = :semestre AND PROVA in (SELECT PROVA_BASE_RECUPERACAO FROM LY_PROVA WHERE DISCIPLINA = :disciplina AND TURMA = :turma " +
                "AND ANO = :ano AND SEMESTRE = :semestre)";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codProva", codProva);

        return repositorio.existeRegistroSql(consulta, params);
    }
    
    @Override
    public String verificarNotasDaAvaliacao(String turma, String disciplina, Short ano, Byte semestre, String codProva) {
        // This returns the code of a student holding a grade for this evaluation, or null when
        // there is none. The caller uses it in the removal message.
        String consulta = "SELECT ALUNO as aluno FROM LY_NOTA WHERE PROVA = :codProva AND TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano " +
                "AND SEMESTRE = :semestre ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codProva", codProva);

        DataMap notaMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        return (notaMap == null ? null : notaMap.getString("aluno"));
    }
    
    @Override
    public boolean verificarSeAvaliacaoExisteEmFormula(String turma, String disciplina, Short ano, Byte semestre, String codProva) {
        String consulta = "SELECT FORMULA as formula FROM LY_PROVA WHERE TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano " +
                "AND SEMESTRE = :semestre AND FORMULA like :codProva ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        // LIKE is only a coarse filter. Code "P1" also matches a formula "P10+P2", so each
        // candidate is rechecked by existeAvaliacaoNaFormula.
        params.put("codProva", (codProva == null ? null : "%"+codProva+"%"));
        
        List<DataMap> listaAvaliacoesMap = repositorio.buscarSqlMap(consulta, params);
        if ((listaAvaliacoesMap == null) || listaAvaliacoesMap.isEmpty()) {
            return false;
        } else {
            for (DataMap avaliacaoMap : listaAvaliacoesMap) {
                if (existeAvaliacaoNaFormula(codProva, avaliacaoMap.getString("formula"))) {
                    return true;
                }
            }    
            return false;
        }
    }
    
    @Override
    public boolean existeAvaliacaoNaFormula(String codProva, String formula) {
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");
        Validacoes.validarCampoObrigatorio(formula, "Fórmula");
        
        // Both sides are uppercased, so "p1" in the formula matches code "P1".
        codProva = codProva.toUpperCase();
        formula = formula.toUpperCase();
        
        // A formula that is exactly the code counts as a use.
        if (formula.equalsIgnoreCase(codProva)) {
            return true;
        }
        
        // o código só conta quando não está colado a outros caracteres alfanuméricos; verifica cada ocorrência
        int index = formula.indexOf(codProva);
        while (index != -1) {
            if (index == 0) {
                // An occurrence at the start of the formula has nothing before it, so only the
                // character after it is checked.
                if (!Validacoes.ehAlphaNumerico(Formatador.mid(formula, (short) (index + 1 + codProva.length()), new Short("1")))) {
                    return true;
                }
            } else {
                if (!(Validacoes.ehAlphaNumerico(Formatador.mid(formula, (short) index, new Short("1"))) ||
                        Validacoes.ehAlphaNumerico(Formatador.mid(formula, (short) (index + 1 + codProva.length()), new Short("1"))))) {
                    return true;
                }
            }
            // The search resumes one position after the last match, so every occurrence is
            // examined. The method returns false only when no occurrence stands on its own.
            index = formula.indexOf(codProva, index + 1);
        }
        return false;
    }
    
    @Override
    public boolean verificarSeAlterouValor(Object valorOld, Object valorNew) {
        boolean alterouValor = false;
        if (valorNew == null) {
            if (valorOld != null){
                alterouValor = true;
            }else{
                alterouValor = false;
            }
        } else if (valorOld == null) {
            alterouValor = true;

        } else {
            if (valorNew.equals(valorOld)) {
                alterouValor = false;
            } else {
                alterouValor = true;
            }
        }
        return alterouValor;
    }
    
    /**
     * The flag is read from OpcoesOnline according to the role. An absent result row is treated as
     * a query failure, not as a denial.
     */
    private boolean verificarPermissaoCriacaoAvaliacaoOficial(PapelUsuario papelUsuario) {
        StringBuilder queryPermissao = new StringBuilder();
        queryPermissao.append("SELECT ");
        if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
            queryPermissao.append("opc.dolCriaProvaOficial as permiteCriarAvaliacaoOficial ");
        } else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
            queryPermissao.append("opc.colCriaProvaOficial as permiteCriarAvaliacaoOficial ");
        }
        queryPermissao.append("FROM OpcoesOnline as opc ");
        
        DataMap permissao = repositorio.buscarResultadoUnicoMap(queryPermissao.toString());
        if (permissao == null) {
            throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }
        return permissao.getBoolean("permiteCriarAvaliacaoOficial");
    }
    
    private boolean verificarPermissaoAlteracaoDataDivulgacaoERevisao(PapelUsuario papelUsuario) {
        // A null role is rejected before building the query.
        if (papelUsuario == null) {
            throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Papel do Usuário"));
        }
        
        StringBuilder queryPermissao = new StringBuilder();
        queryPermissao.append("SELECT ");
        if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
            queryPermissao.append("opc.dolDivulgaDataNotas as permiteAlterarDataDivulgacao ");
        } else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
            queryPermissao.append("opc.colDivulgaDataNotas as permiteAlterarDataDivulgacao ");
        }
        queryPermissao.append("FROM OpcoesOnline as opc ");
        
        DataMap permissao = repositorio.buscarResultadoUnicoMap(queryPermissao.toString());
        if (permissao == null) {
            throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }
        return permissao.getBoolean("permiteAlterarDataDivulgacao");
    }

    /**
     * This lists evaluations that could serve as a recovery base. They must be marked 'S', belong
     * to the same class, and not be the evaluation being edited. Finalized or deactivated classes
     * yield nothing.
     */
    @Override
    public List<DataMap> listarOpcoesDeAvalicaoBase(String codTurma, String codDisciplina,
			Short ano, Byte periodo, String prova) {
    	validaTurma(codTurma, codDisciplina, ano, periodo);
        Validacoes.validarCampoObrigatorio(prova, "Código da Avaliação");
        
        StringBuilder queryAvaliacoesBase = new StringBuilder();
        queryAvaliacoesBase.append("select distinct pro.id.prova as prova ")
        	.append("from Prova as pro join pro.turma as tur ")
        	.append("where pro.id.disciplina = :disciplina ")
        	.append("and pro.id.turma = :turma ")
        	.append("and pro.id.ano = :ano ")
        	.append("and pro.id.semestre = :semestre ")
        	.append("and ((upper(tur.situacaoTurma) <> 'FINALIZADA') ")
        	.append("and (upper(tur.situacaoTurma) <> 'DESATIVADA')) ")
        	.append("and pro.id.prova <> :prova ")
        	.append("and (upper(pro.ehProvaBaseRec) = 'S') ");
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", codTurma);
        params.put("disciplina", codDisciplina);
        params.put("ano", ano);
        // The periodo argument is bound to the semestre parameter.
        params.put("semestre", periodo);
        params.put("prova", prova);
        
        List<DataMap> avaliacoesBase = repositorio.buscarJPQLMap(queryAvaliacoesBase.toString(), params);
        
        // An empty list is a valid answer; only null is treated as a failed query.
        if (avaliacoesBase == null) {
        	throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }
        
        return avaliacoesBase;
	}
}
