/*
 * Validates and persists rows of LY_PLANO_DID_PED_RES_T on top of the generic ServicoDAO flow. It
 * describes the table's columns, then checks them: the four key fields must be present, lengths
 * must fit, the primary key must exist or be new as the operation needs, and the key fields must
 * match a row in LY_TURMA. The validation overrides branch on OperacaoDAO and throw
 * LyceumException, with text resolved by getErrorMessage. The execute hooks call optional stored
 * procedures before ("Pr") and after ("Po") insert, update and delete. Each hook first asks
 * existeEP and returns null when the procedure is absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_res_t;

/**
 * Classe base de regras de negócio para incluir/alterar/remover tabela LY_PLANO_DID_PED_RES_T
 */
public abstract class ServicoPlanoDidPedResTDAOBase extends ServicoDAO<Ly_plano_did_ped_res_t> {

    /**
     * Contrutor padrão base de PlanoDidPedResT
     */
    public ServicoPlanoDidPedResTDAOBase() {
    }

     /**
     *
     * @return Tabela alvo
     */
    public String getTabela() {
        // This exact table name is the value the base class receives as the target table; it also
        // appears in every stored procedure name below.
        return "LY_PLANO_DID_PED_RES_T"; //$NON-NLS-1$
    }

     /**
     * {@inheritDoc}
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each column is one DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna, added
        // in table order. The sizes mirror the limits in validarTamanhoCampos, for example 20 for
        // DISCIPLINA and TURMA, so a change to one should be made in both places.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA"); //$NON-NLS-1$
        disciplina.put("tipoColuna", "T_CODIGO"); //$NON-NLS-1$
        disciplina.put("tamanhoColuna", 20); //$NON-NLS-1$
        listaColunas.add(disciplina);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA"); //$NON-NLS-1$
        turma.put("tipoColuna", "T_CODIGO"); //$NON-NLS-1$
        turma.put("tamanhoColuna", 20); //$NON-NLS-1$
        listaColunas.add(turma);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO"); //$NON-NLS-1$
        ano.put("tipoColuna", "T_ANO"); //$NON-NLS-1$
        // For ANO the size 4 counts decimal digits, because validarTamanhoCampos measures the
        // length of the value's toString.
        ano.put("tamanhoColuna", 4); //$NON-NLS-1$
        listaColunas.add(ano);

        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE"); //$NON-NLS-1$
        // SEMESTRE is declared as plain numeric with size 2. The stored procedure hooks read it
        // back with getByte, whose range of -128 to 127 holds any two-digit value.
        semestre.put("tipoColuna", "numeric"); //$NON-NLS-1$
        semestre.put("tamanhoColuna", 2); //$NON-NLS-1$
        listaColunas.add(semestre);

        DataMap ementa_resumo = new DataMap();
        ementa_resumo.put("nomeColuna", "EMENTA_RESUMO"); //$NON-NLS-1$
        ementa_resumo.put("tipoColuna", "T_ALFAEXTRALARGE"); //$NON-NLS-1$
        ementa_resumo.put("tamanhoColuna", 2000); //$NON-NLS-1$
        listaColunas.add(ementa_resumo);

        DataMap objetivo = new DataMap();
        objetivo.put("nomeColuna", "OBJETIVO"); //$NON-NLS-1$
        objetivo.put("tipoColuna", "text"); //$NON-NLS-1$
        // Integer.MAX_VALUE is the largest length a Java String can have, so this size puts no
        // practical limit on OBJETIVO.
        objetivo.put("tamanhoColuna", Integer.MAX_VALUE); //$NON-NLS-1$
        listaColunas.add(objetivo);

        DataMap metodologia = new DataMap();
        metodologia.put("nomeColuna", "METODOLOGIA"); //$NON-NLS-1$
        metodologia.put("tipoColuna", "T_ALFAEXTRALARGE"); //$NON-NLS-1$
        metodologia.put("tamanhoColuna", 2000); //$NON-NLS-1$
        listaColunas.add(metodologia);

        DataMap criterio_aval = new DataMap();
        criterio_aval.put("nomeColuna", "CRITERIO_AVAL"); //$NON-NLS-1$
        criterio_aval.put("tipoColuna", "T_ALFAEXTRALARGE"); //$NON-NLS-1$
        criterio_aval.put("tamanhoColuna", 2000); //$NON-NLS-1$
        listaColunas.add(criterio_aval);

        DataMap ativ_acad_superv = new DataMap();
        ativ_acad_superv.put("nomeColuna", "ATIV_ACAD_SUPERV"); //$NON-NLS-1$
        ativ_acad_superv.put("tipoColuna", "T_ALFAEXTRALARGE"); //$NON-NLS-1$
        ativ_acad_superv.put("tamanhoColuna", 2000); //$NON-NLS-1$
        listaColunas.add(ativ_acad_superv);

        DataMap bibliografia = new DataMap();
        bibliografia.put("nomeColuna", "BIBLIOGRAFIA"); //$NON-NLS-1$
        // BIBLIOGRAFIA allows 7000 characters, the largest bounded text column here; the other
        // long texts allow 2000.
        bibliografia.put("tipoColuna", "T_ALFA7000"); //$NON-NLS-1$
        bibliografia.put("tamanhoColuna", 7000); //$NON-NLS-1$
        listaColunas.add(bibliografia);

        DataMap situacao = new DataMap();
        situacao.put("nomeColuna", "SITUACAO"); //$NON-NLS-1$
        situacao.put("tipoColuna", "T_ALFASMALL"); //$NON-NLS-1$
        // SITUACAO is the shortest free-text column, at 15 characters, and its length check uses
        // the same value.
        situacao.put("tamanhoColuna", 15); //$NON-NLS-1$
        listaColunas.add(situacao);

        return listaColunas;
    }

    /**
     * Recupera a mensagem correspondente ao código passado.
     * Se a mensagem não existir na base, é retornado um texto padrão;
     * para códigos desconhecidos, é retornado o próprio código.
     * @param chave código da mensagem
     * @return mensagem de erro
     */
    public String getErrorMessage(String chave) {
        // Resolution works the same way for every known key. It asks MensagemLyceum.get for the
        // text and treats the answer as missing when it equals the key itself, in which case a
        // built-in Portuguese default is returned. chave.equals is called on the argument, so a
        // null key throws NullPointerException rather than returning a message.
        String erro = ""; //$NON-NLS-1$
        // Example: if MensagemLyceum.get returns the key string unchanged, this branch returns
        // "Campo disciplina não informado."; any other answer is returned as it is.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.campo.disciplina.nao.informado")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.campo.disciplina.nao.informado"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Campo disciplina não informado."; //$NON-NLS-1$
            }
        }

        // The size-violation keys follow the pattern
        // cadastro.tamanho.campo.<column>.nao.permitido, and validarTamanhoCampos passes exactly
        // these strings.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.disciplina.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.disciplina.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo disciplina não permitido."; //$NON-NLS-1$
            }
        }

        // The "nao.informado" keys exist only for DISCIPLINA, TURMA, ANO and SEMESTRE, matching
        // the four fields that validarNull requires.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.campo.turma.nao.informado")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.campo.turma.nao.informado"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Campo turma não informado."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.turma.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.turma.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo turma não permitido."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.campo.ano.nao.informado")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.campo.ano.nao.informado"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Campo ano não informado."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ano.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ano.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo ano não permitido."; //$NON-NLS-1$
            }
        }

        // This is the last of the "not informed" keys; SEMESTRE is also the last field validarNull
        // tests.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.campo.semestre.nao.informado")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.campo.semestre.nao.informado"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Campo semestre não informado."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.semestre.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.semestre.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo semestre não permitido."; //$NON-NLS-1$
            }
        }

        // From EMENTA_RESUMO onward only size keys exist, because these columns are optional and
        // are checked only for length.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ementa_resumo.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ementa_resumo.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo ementa_resumo não permitido."; //$NON-NLS-1$
            }
        }

        // This key can only be raised if an OBJETIVO string is longer than Integer.MAX_VALUE,
        // which a Java String cannot be.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.objetivo.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.objetivo.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo objetivo não permitido."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.metodologia.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.metodologia.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo metodologia não permitido."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.criterio_aval.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.criterio_aval.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo criterio_aval não permitido."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ativ_acad_superv.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ativ_acad_superv.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo ativ_acad_superv não permitido."; //$NON-NLS-1$
            }
        }

        // The default text for BIBLIOGRAFIA does not include the limit; the number lives only in
        // validarTamanhoCampos and getDefinicaoColunas.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.bibliografia.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.bibliografia.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo bibliografia não permitido."; //$NON-NLS-1$
            }
        }

        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.situacao.nao.permitido")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.situacao.nao.permitido"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Tamanho do campo situacao não permitido."; //$NON-NLS-1$
            }
        }

        // validarPrimaryKey raises this key for REMOCAO when the old key is null or absent, and
        // for ALTERACAO when the new key is absent.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.nao.cadastrado")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.nao.cadastrado"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "PlanoDidPedResT não cadastrado."; //$NON-NLS-1$
            }
        }

        // Raised only on INSERCAO, when the repository already holds a row with the same primary
        // key.
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.ja.cadastrado")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.ja.cadastrado"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "PlanoDidPedResT já cadastrado."; //$NON-NLS-1$
            }
        }

        // The foreign key check does not pass this literal. It builds the key from
        // operacao.toString().toLowerCase(), so this branch is reached only when that text is
        // "insercao".
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.planodidpedrest")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.planodidpedrest"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Inserção não permitida: não existe Turma associado a PlanoDidPedResT."; //$NON-NLS-1$
            }
        }

        // Same as the insertion entry, but reached when the lowercased operation text is
        // "alteracao".
        if (chave.equals("lyceum.ly_plano_did_ped_res_t.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.planodidpedrest")) { //$NON-NLS-1$
            erro = MensagemLyceum.get("lyceum.ly_plano_did_ped_res_t.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.planodidpedrest"); // $NON-NLS-1$
            if (!chave.equals(erro)) {
                return erro;
            } else {
                // se não existe um código na base, retorna uma mensagem padrão provisória.
                return "Alteração não permitida: não existe Turma associado a PlanoDidPedResT."; //$NON-NLS-1$
            }
        }
        // Any key not matched above comes back unchanged. A key built at runtime for an operation
        // with no entry therefore shows up as the raw key text.
        return chave;

    }

    /**
     * Valida se os campos não-nulos estão respeitados.
     * @param entidade PlanoDidPedResT a ser validado
     * @param validaIdentity indica se a identity deve ser validada
     */
    protected void validarNull(Ly_plano_did_ped_res_t entidade, boolean validaIdentity) {
        // The four key fields are checked in the order DISCIPLINA, TURMA, ANO, SEMESTRE, and the
        // first missing one throws. For example, an entity missing both disciplina and ano reports
        // only the disciplina message.
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.campo.disciplina.nao.informado") ); //$NON-NLS-1$
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.campo.turma.nao.informado") ); //$NON-NLS-1$
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.campo.ano.nao.informado") ); //$NON-NLS-1$
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.campo.semestre.nao.informado") ); //$NON-NLS-1$
        }
    }

    /**
     * Valida tamanho dos campos permitidos.
     * @param entidade PlanoDidPedResT a ser validado
     */
    protected void validarTamanhoCampos(Ly_plano_did_ped_res_t entidade) {
        // DISCIPLINA
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            // Null values are skipped here because validarNull runs first in validarCampos.
            // Lengths are String.length, so a 21-character disciplina throws and a 20-character
            // one passes.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.disciplina.nao.permitido") ); //$NON-NLS-1$
        }

        // TURMA
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
            // TURMA uses the same limit of 20 as DISCIPLINA, matching tamanhoColuna in
            // getDefinicaoColunas.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.turma.nao.permitido") ); //$NON-NLS-1$
        }

        // ANO
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            // ANO is measured as the length of its decimal text: 9999 gives "9999" (4, passes),
            // 12345 gives "12345" (5, throws), and -100 gives "-100" (4, passes because the sign
            // counts).
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ano.nao.permitido") ); //$NON-NLS-1$
        }

        // SEMESTRE
        if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
            // SEMESTRE is measured the same way against 2: 12 passes, 100 throws, and -1 gives
            // "-1", which passes.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.semestre.nao.permitido") ); //$NON-NLS-1$
        }

        // EMENTA_RESUMO
        if (entidade.getEmenta_resumo() != null && entidade.getEmenta_resumo().length() > 2000) {
            // EMENTA_RESUMO, METODOLOGIA, CRITERIO_AVAL and ATIV_ACAD_SUPERV all share the
            // 2000-character limit of their T_ALFAEXTRALARGE column type.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ementa_resumo.nao.permitido") ); //$NON-NLS-1$
        }

        // OBJETIVO
        if (entidade.getObjetivo() != null && entidade.getObjetivo().length() > Integer.MAX_VALUE) {
            // The bound is Integer.MAX_VALUE, the maximum String length, so no OBJETIVO value
            // makes this comparison true.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.objetivo.nao.permitido") ); //$NON-NLS-1$
        }

        // METODOLOGIA
        if (entidade.getMetodologia() != null && entidade.getMetodologia().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.metodologia.nao.permitido") ); //$NON-NLS-1$
        }

        // CRITERIO_AVAL
        if (entidade.getCriterio_aval() != null && entidade.getCriterio_aval().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.criterio_aval.nao.permitido") ); //$NON-NLS-1$
        }

        // ATIV_ACAD_SUPERV
        if (entidade.getAtiv_acad_superv() != null && entidade.getAtiv_acad_superv().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.ativ_acad_superv.nao.permitido") ); //$NON-NLS-1$
        }

        // BIBLIOGRAFIA
        if (entidade.getBibliografia() != null && entidade.getBibliografia().length() > 7000) {
            // BIBLIOGRAFIA is limited to 7000 characters, the size declared for its T_ALFA7000
            // column.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.bibliografia.nao.permitido") ); //$NON-NLS-1$
        }

        // SITUACAO
        if (entidade.getSituacao() != null && entidade.getSituacao().length() > 15) {
            // SITUACAO is the last check. Because the checks run in column order, a row with
            // several oversized fields reports the earliest one.
            throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.tamanho.campo.situacao.nao.permitido") ); //$NON-NLS-1$
        }


    }
    /**
     * Valida se os valores estão de acordo com as regras de negócio.
     * @param entidadeVelha entidade com valores antigos
     * @param entidadeNova entidade com valores novos
     */
    @Override
    protected void validarCampos(Ly_plano_did_ped_res_t entidadeVelha, Ly_plano_did_ped_res_t entidadeNova,
            OperacaoDAO operacao) {
        // On insertion only the new entity exists, so only it is checked; passing a null
        // entidadeNova here would throw NullPointerException inside validarNull.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal the row being deleted is the old entity, so its key fields and lengths
            // are what get checked.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update the new values are checked before the old ones, so an invalid new value is
            // reported even when the stored row is also invalid.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

   /**
     * Valida se a primary key está correta de acordo com as regras de negócio
     * @param entidadeVelha entidade com valores antigos
     * @param entidadeNova entidade com valores novos
     */
    @Override
    protected void validarPrimaryKey(Ly_plano_did_ped_res_t entidadeVelha, Ly_plano_did_ped_res_t entidadeNova,
            OperacaoDAO operacao) {
        // Remoção
        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal needs an existing row. A null PK is reported the same way as a PK the
            // repository does not find, and the || short-circuit means existePK is never called
            // with null.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_plano_did_ped_res_t.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.nao.cadastrado") ); //$NON-NLS-1$
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update a null new PK skips the check entirely; otherwise the new key must already
            // exist in the repository.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_did_ped_res_t.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.nao.cadastrado") ); //$NON-NLS-1$
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion the check is the reverse of update: a key already present throws
            // "ja.cadastrado", while a null PK skips the lookup.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_did_ped_res_t.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_plano_did_ped_res_t.cadastro.planodidpedrest.ja.cadastrado") ); //$NON-NLS-1$
            }
        }
    }

   /**
     * Valida a foreign fkLyPlanoTurmaPlaLyTurma.
     * @param entidadeVelha entidade com valores antigos
     * @param entidadeNova entidade com valores novos
     */
    protected void validarForeignKeyFkLyPlanoTurmaPlaLyTurma(Ly_plano_did_ped_res_t entidadeVelha,
            Ly_plano_did_ped_res_t entidadeNova, OperacaoDAO operacao) {
        // INSERCAO e ALTERACAO.
        if (operacao == OperacaoDAO.INSERCAO 
            || operacao == OperacaoDAO.ALTERACAO) {
            // verifica se existe Turma para os campos que existem no objeto passado
            if (entidadeNova.getSemestre() != null && entidadeNova.getAno() != null && entidadeNova.getDisciplina() != null && entidadeNova.getTurma() != null) {
                // During ALTERACAO entidadeVelha is read here, so it must not be null. During
                // INSERCAO the first test is false, so entidadeVelha is never touched. The lookup
                // is skipped only when all four key fields equal the old row. Changing just
                // the turma, for example, checks the new combination against LY_TURMA.
                if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                    && entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                    ) {
                    // em uma alteração em que nenhum campo da chave mudou, a regra não é disparada.
                } else {
                    // The lookup is reached only when all four key fields of the new entity are
                    // non-null; if any one is null, no LY_TURMA check happens at all. The query
                    // returns a row exactly when a turma with the same semestre, ano, disciplina
                    // and turma exists.
                    String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.SEMESTRE = :semestre  AND  LY_TURMA.ANO = :ano  AND  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.TURMA = :turma "; //$NON-NLS-1$
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The map keys must match the :semestre, :ano, :disciplina and :turma
                    // placeholders in the query text; the values always come from the new entity.
                    params.put("semestre", entidadeNova.getSemestre()); //$NON-NLS-1$
                    params.put("ano", entidadeNova.getAno()); //$NON-NLS-1$
                    params.put("disciplina", entidadeNova.getDisciplina()); //$NON-NLS-1$
                    params.put("turma", entidadeNova.getTurma()); //$NON-NLS-1$
                    // se não existe o registro deve disparar a exceção.
                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        // The message key embeds the lowercased operation text. getErrorMessage
                        // has entries for "insercao" and "alteracao" only; any other text comes
                        // back as the built key string.
                        throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_plano_did_ped_res_t.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.planodidpedrest").toString() )); //$NON-NLS-1$
                    }
                }
            }

        }
    }

    /**
     * Valida todas as foreign keys.
     * @param entidadeVelha entidade com valores antigos
     * @param entidadeNova entidade com valores novos
     */
    @Override
    protected void validarForeignKey(Ly_plano_did_ped_res_t entidadeVelha, Ly_plano_did_ped_res_t entidadeNova,
            OperacaoDAO operacao) {
        // Only one foreign key is validated for this table, so this override simply delegates with
        // the same three arguments.
        validarForeignKeyFkLyPlanoTurmaPlaLyTurma(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executa procedimento PrI
     * @param entidade PlanoDidPedResT
     */
    @Override
    protected String executePrI(Ly_plano_did_ped_res_t entidade) {
        // When existeEP reports that the procedure is absent, this returns null without opening a
        // statement, and the entity keeps the values it already had.
        if (!existeEP("a_APrI_LY_PLANO_DID_PED_RES_T")) { //$NON-NLS-1$
            return null;
        }
        // Only the CallableStatement is closed by the try-with-resources; the connection belongs
        // to the repository and is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Twelve placeholders: position 1 carries the procedure's error text, and positions 2 to
        // 12 carry the eleven columns in the same order as getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANO_DID_PED_RES_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The error slot is sent as null and registered as an OUT parameter below, so the
            // procedure can write its message into it.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            // ANO and SEMESTRE are bound as BigDecimal to match the NUMERIC OUT registration; a
            // null value is bound as SQL NULL instead of being converted.
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(6, entidade.getEmenta_resumo());
            stmt.setString(7, entidade.getObjetivo());
            stmt.setString(8, entidade.getMetodologia());
            stmt.setString(9, entidade.getCriterio_aval());
            stmt.setString(10, entidade.getAtiv_acad_superv());
            stmt.setString(11, entidade.getBibliografia());
            stmt.setString(12, entidade.getSituacao());

        // Every position is registered as OUT, which makes these IN/OUT parameters the procedure
        // may rewrite. OBJETIVO uses LONGVARCHAR to match its text column type.
        stmt.registerOutParameter(1, Types.VARCHAR);
        stmt.registerOutParameter(2, Types.VARCHAR);
        stmt.registerOutParameter(3, Types.VARCHAR);
        stmt.registerOutParameter(4, Types.NUMERIC);
        stmt.registerOutParameter(5, Types.NUMERIC);
        stmt.registerOutParameter(6, Types.VARCHAR);
        stmt.registerOutParameter(7, Types.LONGVARCHAR);
        stmt.registerOutParameter(8, Types.VARCHAR);
        stmt.registerOutParameter(9, Types.VARCHAR);
        stmt.registerOutParameter(10, Types.VARCHAR);
        stmt.registerOutParameter(11, Types.VARCHAR);
        stmt.registerOutParameter(12, Types.VARCHAR);
        stmt.execute();

            // After execution the error text is read first, then each entity field is overwritten
            // with the returned value, so the procedure can change the data, key fields included,
            // before the insert continues.
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            // Under JDBC, getShort and getByte return 0 for SQL NULL. A null ANO or SEMESTRE
            // coming back from the procedure therefore becomes 0 in the entity, not null.
            entidade.setAno(stmt.getShort(4));
            entidade.setSemestre(stmt.getByte(5));
            entidade.setEmenta_resumo(stmt.getString(6));
            entidade.setObjetivo(stmt.getString(7));
            entidade.setMetodologia(stmt.getString(8));
            entidade.setCriterio_aval(stmt.getString(9));
            entidade.setAtiv_acad_superv(stmt.getString(10));
            entidade.setBibliografia(stmt.getString(11));
            entidade.setSituacao(stmt.getString(12));

            // The returned text comes from parameter 1 and is null when the procedure leaves it as
            // SQL NULL.
            return erro;
        } catch (SQLException ex) { 
            // Both branches wrap the driver's message in TechneApplicationException, so a database
            // error code above 50000 and any other code produce the same outcome.
            if (ex.getErrorCode() > 50000) {
                throw new TechneApplicationException(ex.getMessage());
            } else {
                throw new TechneApplicationException(ex.getMessage());
            }
        }
    }
    /**
     * Executa procedimento PoI
     * @param entidade PlanoDidPedResT
     */
    @Override
    protected String executePoI(Ly_plano_did_ped_res_t entidade) {
        // The post-insert hook has the same guard, signature and input order as executePrI.
        if (!existeEP("a_APoI_LY_PLANO_DID_PED_RES_T")) { //$NON-NLS-1$
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANO_DID_PED_RES_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(6, entidade.getEmenta_resumo());
            stmt.setString(7, entidade.getObjetivo());
            stmt.setString(8, entidade.getMetodologia());
            stmt.setString(9, entidade.getCriterio_aval());
            stmt.setString(10, entidade.getAtiv_acad_superv());
            stmt.setString(11, entidade.getBibliografia());
            stmt.setString(12, entidade.getSituacao());

            // Only the error slot is registered as OUT, so this hook reads nothing back into the
            // entity; the inserted values stay as they were.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException ex) { 
            if (ex.getErrorCode() > 50000) {
                throw new TechneApplicationException(ex.getMessage());
            } else {
                throw new TechneApplicationException(ex.getMessage());
            }
        }
    }
    /**
     * Executa procedimento PrU
     * @param entidadeNova PlanoDidPedResT novo
     * @param entidadeVelha PlanoDidPedResT velho
     */
    @Override
    protected String executePrU(Ly_plano_did_ped_res_t entidadeNova, Ly_plano_did_ped_res_t entidadeVelha) {
        if (!existeEP("a_APrU_LY_PLANO_DID_PED_RES_T")) { //$NON-NLS-1$
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Twenty-three placeholders: 1 is the error text, 2 to 12 carry the old row and 13 to 23
        // the new row, each group in column order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANO_DID_PED_RES_T(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old values identify the row as stored before the update; they are input-only in
            // this call.
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setString(6, entidadeVelha.getEmenta_resumo());
            stmt.setString(7, entidadeVelha.getObjetivo());
            stmt.setString(8, entidadeVelha.getMetodologia());
            stmt.setString(9, entidadeVelha.getCriterio_aval());
            stmt.setString(10, entidadeVelha.getAtiv_acad_superv());
            stmt.setString(11, entidadeVelha.getBibliografia());
            stmt.setString(12, entidadeVelha.getSituacao());
            // The new values start at position 13. Their positions must stay aligned with the OUT
            // registrations and getters below, which read the same indexes.
            stmt.setString(13, entidadeNova.getDisciplina());
            stmt.setString(14, entidadeNova.getTurma());
            stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setString(17, entidadeNova.getEmenta_resumo());
            stmt.setString(18, entidadeNova.getObjetivo());
            stmt.setString(19, entidadeNova.getMetodologia());
            stmt.setString(20, entidadeNova.getCriterio_aval());
            stmt.setString(21, entidadeNova.getAtiv_acad_superv());
            stmt.setString(22, entidadeNova.getBibliografia());
            stmt.setString(23, entidadeNova.getSituacao());

            // Only the error slot and the new-value positions 13 to 23 are OUT, so the procedure
            // can adjust the values being written, while entidadeVelha is never modified.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.NUMERIC);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.LONGVARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Each new field is replaced by what the procedure returned, in the same order the
            // values were bound.
            entidadeNova.setDisciplina(stmt.getString(13));
            entidadeNova.setTurma(stmt.getString(14));
            entidadeNova.setAno(stmt.getShort(15));
            // As in executePrI, getShort and getByte turn an SQL NULL ANO or SEMESTRE into 0 on
            // the new entity.
            entidadeNova.setSemestre(stmt.getByte(16));
            entidadeNova.setEmenta_resumo(stmt.getString(17));
            entidadeNova.setObjetivo(stmt.getString(18));
            entidadeNova.setMetodologia(stmt.getString(19));
            entidadeNova.setCriterio_aval(stmt.getString(20));
            entidadeNova.setAtiv_acad_superv(stmt.getString(21));
            entidadeNova.setBibliografia(stmt.getString(22));
            entidadeNova.setSituacao(stmt.getString(23));
            return erro;
        } catch (SQLException ex) { 
            if (ex.getErrorCode() > 50000) {
                throw new TechneApplicationException(ex.getMessage());
            } else {
                throw new TechneApplicationException(ex.getMessage());
            }
        }
    }
    /**
     * Executa procedimento PoU
     * @param entidadeNova PlanoDidPedResT novo
     * @param entidadeVelha PlanoDidPedResT velho
     */
    @Override
    protected String executePoU(Ly_plano_did_ped_res_t entidadeNova, Ly_plano_did_ped_res_t entidadeVelha) {
        if (!existeEP("a_APoU_LY_PLANO_DID_PED_RES_T")) { //$NON-NLS-1$
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The post-update hook uses the same 23-parameter layout as executePrU, old values before
        // new ones.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANO_DID_PED_RES_T(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setString(6, entidadeVelha.getEmenta_resumo());
            stmt.setString(7, entidadeVelha.getObjetivo());
            stmt.setString(8, entidadeVelha.getMetodologia());
            stmt.setString(9, entidadeVelha.getCriterio_aval());
            stmt.setString(10, entidadeVelha.getAtiv_acad_superv());
            stmt.setString(11, entidadeVelha.getBibliografia());
            stmt.setString(12, entidadeVelha.getSituacao());
            stmt.setString(13, entidadeNova.getDisciplina());
            stmt.setString(14, entidadeNova.getTurma());
            stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setString(17, entidadeNova.getEmenta_resumo());
            stmt.setString(18, entidadeNova.getObjetivo());
            stmt.setString(19, entidadeNova.getMetodologia());
            stmt.setString(20, entidadeNova.getCriterio_aval());
            stmt.setString(21, entidadeNova.getAtiv_acad_superv());
            stmt.setString(22, entidadeNova.getBibliografia());
            stmt.setString(23, entidadeNova.getSituacao());

            // Only the error text is read back; neither entity is updated after the post-update
            // procedure runs.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException ex) { 
            if (ex.getErrorCode() > 50000) {
                throw new TechneApplicationException(ex.getMessage());
            } else {
                throw new TechneApplicationException(ex.getMessage());
            }
        }
    }
    /**
     * Executa procedimento PrD
     * @param entidade PlanoDidPedResT
     */
    @Override
    protected String executePrD(Ly_plano_did_ped_res_t entidade) {
        if (!existeEP("a_APrD_LY_PLANO_DID_PED_RES_T")) { //$NON-NLS-1$
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The pre-delete hook uses the same 12-parameter layout as executePrI, filled from the row
        // being removed.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANO_DID_PED_RES_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(6, entidade.getEmenta_resumo());
            stmt.setString(7, entidade.getObjetivo());
            stmt.setString(8, entidade.getMetodologia());
            stmt.setString(9, entidade.getCriterio_aval());
            stmt.setString(10, entidade.getAtiv_acad_superv());
            stmt.setString(11, entidade.getBibliografia());
            stmt.setString(12, entidade.getSituacao());

        // All twelve positions are registered as OUT here too, so the procedure can return changed
        // values for the row being deleted.
        stmt.registerOutParameter(1, Types.VARCHAR);
        stmt.registerOutParameter(2, Types.VARCHAR);
        stmt.registerOutParameter(3, Types.VARCHAR);
        stmt.registerOutParameter(4, Types.NUMERIC);
        stmt.registerOutParameter(5, Types.NUMERIC);
        stmt.registerOutParameter(6, Types.VARCHAR);
        stmt.registerOutParameter(7, Types.LONGVARCHAR);
        stmt.registerOutParameter(8, Types.VARCHAR);
        stmt.registerOutParameter(9, Types.VARCHAR);
        stmt.registerOutParameter(10, Types.VARCHAR);
        stmt.registerOutParameter(11, Types.VARCHAR);
        stmt.registerOutParameter(12, Types.VARCHAR);
        stmt.execute();

            // The returned values overwrite the entity's fields in place, so later steps of the
            // removal see what the procedure produced, including 0 for a NULL ANO or SEMESTRE.
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setSemestre(stmt.getByte(5));
            entidade.setEmenta_resumo(stmt.getString(6));
            entidade.setObjetivo(stmt.getString(7));
            entidade.setMetodologia(stmt.getString(8));
            entidade.setCriterio_aval(stmt.getString(9));
            entidade.setAtiv_acad_superv(stmt.getString(10));
            entidade.setBibliografia(stmt.getString(11));
            entidade.setSituacao(stmt.getString(12));

            return erro;
        } catch (SQLException ex) { 
            if (ex.getErrorCode() > 50000) {
                throw new TechneApplicationException(ex.getMessage());
            } else {
                throw new TechneApplicationException(ex.getMessage());
            }
        }
    }
    /**
     * Executa procedimento PoD
     * @param entidade PlanoDidPedResT
     */
    @Override
    protected String executePoD(Ly_plano_did_ped_res_t entidade) {
        if (!existeEP("a_APoD_LY_PLANO_DID_PED_RES_T")) { //$NON-NLS-1$
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The post-delete hook binds the same twelve inputs as executePrD from the removed row.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANO_DID_PED_RES_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(6, entidade.getEmenta_resumo());
            stmt.setString(7, entidade.getObjetivo());
            stmt.setString(8, entidade.getMetodologia());
            stmt.setString(9, entidade.getCriterio_aval());
            stmt.setString(10, entidade.getAtiv_acad_superv());
            stmt.setString(11, entidade.getBibliografia());
            stmt.setString(12, entidade.getSituacao());

            // Only the error slot is OUT here, so the entity is left unchanged after the
            // post-delete procedure.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException ex) { 
            if (ex.getErrorCode() > 50000) {
                throw new TechneApplicationException(ex.getMessage());
            } else {
                throw new TechneApplicationException(ex.getMessage());
            }
        }
    }
}
