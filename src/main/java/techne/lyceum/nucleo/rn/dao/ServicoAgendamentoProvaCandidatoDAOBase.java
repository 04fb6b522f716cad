/*
 * Validates and stores rows of the LY_AGENDAMENTO_PROVA_CANDIDATO table through the hooks of the
 * generic ServicoDAO, and supplies the column metadata and message text those hooks use.
 * validarCampos runs the required-field and length checks, validarPrimaryKey asks the repository
 * about the row key, and validarForeignKey runs four existence lookups against related tables.
 * Each check throws LyceumException with text resolved by getErrorMessage. Each of the six execute
 * methods calls an optional stored procedure, skipping it when existeEP reports it absent, and
 * binds the twenty columns in the order getDefinicaoColunas lists them, after a message slot at
 * position 1. Some of them copy output parameters back into the entity, so a procedure can rewrite
 * the values the caller holds afterwards.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_agendamento_prova_candidato;

/**
 * Abstract base bound to the Ly_agendamento_prova_candidato entity. It declares no fields of its
 * own, so every method works only on its arguments and on the repository returned by
 * getRepositorio.
 */
public abstract class ServicoAgendamentoProvaCandidatoDAOBase extends ServicoDAO<Ly_agendamento_prova_candidato> {
    /**
     * Physical table name this DAO works on. The same name, with a prefix, forms every stored
     * procedure name called below.
     */
    public String getTabela(){
        return "LY_AGENDAMENTO_PROVA_CANDIDATO";
    }
    
    /**
     * Builds a new list on each call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The list runs from CONCURSO to FL_FIELD_10, the same order in
     * which the execute methods bind parameters 2 to 21. Adding or moving a column therefore means
     * updating both places.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        
        
        // The five T_CODIGO key columns are declared with size 20, the limit validarTamanhoCampos
        // enforces for them. A 21-character concurso is rejected there before any SQL runs.
        DataMap concurso = new DataMap();
        concurso.put("nomeColuna","CONCURSO");
        concurso.put("tipoColuna","T_CODIGO");
        concurso.put("tamanhoColuna",20);
        listaColunas.add(concurso);

        DataMap candidato = new DataMap();
        candidato.put("nomeColuna","CANDIDATO");
        candidato.put("tipoColuna","T_CODIGO");
        candidato.put("tamanhoColuna",20);
        listaColunas.add(candidato);

        DataMap area = new DataMap();
        area.put("nomeColuna","AREA");
        area.put("tipoColuna","T_CODIGO");
        area.put("tamanhoColuna",20);
        listaColunas.add(area);

        DataMap etapa = new DataMap();
        etapa.put("nomeColuna","ETAPA");
        etapa.put("tipoColuna","T_CODIGO");
        etapa.put("tamanhoColuna",20);
        listaColunas.add(etapa);

        DataMap provavest = new DataMap();
        provavest.put("nomeColuna","PROVAVEST");
        provavest.put("tipoColuna","T_CODIGO");
        provavest.put("tamanhoColuna",20);
        listaColunas.add(provavest);

        // DATA and HORA_INICIO carry size 23 but hold time values. validarTamanhoCampos applies no
        // length check to them, and validarNull only checks that they are present.
        DataMap data = new DataMap();
        data.put("nomeColuna","DATA");
        data.put("tipoColuna","T_DATA");
        data.put("tamanhoColuna",23);
        listaColunas.add(data);

        DataMap hora_inicio = new DataMap();
        hora_inicio.put("nomeColuna","HORA_INICIO");
        hora_inicio.put("tipoColuna","T_HORA");
        hora_inicio.put("tamanhoColuna",23);
        listaColunas.add(hora_inicio);

        DataMap unidade_fis = new DataMap();
        unidade_fis.put("nomeColuna","UNIDADE_FIS");
        unidade_fis.put("tipoColuna","T_CODIGO");
        unidade_fis.put("tamanhoColuna",20);
        listaColunas.add(unidade_fis);

        DataMap dependencia = new DataMap();
        dependencia.put("nomeColuna","DEPENDENCIA");
        dependencia.put("tipoColuna","T_CODIGO");
        dependencia.put("tamanhoColuna",20);
        listaColunas.add(dependencia);

        // ENTREVISTADOR is numeric with size 15. validarTamanhoCampos compares that limit with the
        // length of the number's decimal text, so 1234567890123456 (16 digits) is refused while
        // 123456789012345 passes.
        DataMap entrevistador = new DataMap();
        entrevistador.put("nomeColuna","ENTREVISTADOR");
        entrevistador.put("tipoColuna","T_NUMFUNC");
        entrevistador.put("tamanhoColuna",15);
        listaColunas.add(entrevistador);

        // FL_FIELD_01 to FL_FIELD_10 are free text columns of up to 2000 characters each. None of
        // them is required, and each is bound as a plain string in the procedure calls.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna","FL_FIELD_01");
        fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_01);

        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna","FL_FIELD_02");
        fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_02);

        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna","FL_FIELD_03");
        fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_03);

        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna","FL_FIELD_04");
        fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_04);

        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna","FL_FIELD_05");
        fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_05);

        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna","FL_FIELD_06");
        fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_06);

        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna","FL_FIELD_07");
        fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_07);

        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna","FL_FIELD_08");
        fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_08);

        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna","FL_FIELD_09");
        fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_09);

        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna","FL_FIELD_10");
        fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_10);

        // Exactly twenty descriptors are returned. The list is rebuilt on every call, so a caller
        // that changes it does not affect later calls.
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For each listed key it first asks MensagemLyceum,
     * and uses that result when it differs from the key itself. When the lookup gives back the key
     * unchanged, the built-in Portuguese sentence is used instead. Unlisted keys fall through and
     * are returned as they are. A null key throws NullPointerException at the first comparison.
     */
    public String getErrorMessage(String chave) {
        // Keys are compared with exact, case-sensitive equals in a chain, and the first match
        // wins. A key must therefore be spelled exactly as the validators build it, including the
        // lowercase operation text used by the foreign key checks.
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.concurso.nao.informado")) {
            // Each branch calls MensagemLyceum.get twice with the same key. The first result
            // decides which text to use, and the second call supplies the text returned.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo concurso n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.concurso.nao.permitido")) {
            // Length keys follow the same pattern. validarTamanhoCampos raises them when a value
            // exceeds the size listed in getDefinicaoColunas.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo concurso n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.candidato.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo candidato n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.candidato.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo candidato n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.area.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo area n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.area.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo area n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.etapa.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo etapa n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.etapa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo etapa n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.provavest.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo provavest n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.provavest.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo provavest n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.data.nao.informado")) {
            // The data and hora_inicio keys exist only in the not-informed form, because
            // validarTamanhoCampos performs no length check on those two columns.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo data n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.campo.hora_inicio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo hora_inicio n\u00e3o informado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
            // From here on the optional columns have only a length key. validarNull never requires
            // unidade_fis, dependencia, entrevistador or the fl_field columns.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo unidade_fis n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.dependencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo dependencia n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.entrevistador.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo entrevistador n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_06 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_07 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_08 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_09 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_10 n\u00e3o permitido.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.agendamentoprovacandidato.nao.cadastrado")) {
            // Raised by validarPrimaryKey when a removal or change has a key the repository does
            // not find.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "AgendamentoProvaCandidato n\u00e3o cadastrado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.agendamentoprovacandidato.ja.cadastrado")) {
            // Raised by validarPrimaryKey when an insertion carries a key that already exists.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "AgendamentoProvaCandidato j\u00e1 cadastrado.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.agendamentoprovacandidato")) {
            // Foreign key messages come in insercao and alteracao pairs. The reference checks
            // build these keys by inserting the lowercased operation text, so the operation text
            // must lowercase to one of those two words to match a branch here.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Candidato associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.agendamentoprovacandidato")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Candidato associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.agendamentoprovacandidato")) {
            // Dependencia pair, raised by validarForeignKeyFkAgendProvaCandLyDepen when no
            // LY_DEPENDENCIA row matches dependencia and unidade_fis.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Dependencia associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.agendamentoprovacandidato")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Dependencia associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.agendamentoprovacandidato")) {
            // Docente pair, raised when no LY_DOCENTE row has a NUM_FUNC equal to entrevistador.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Docente associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.agendamentoprovacandidato")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Docente associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.insercao.nao.permitida.nao.existe.provaconcurso.associado.a.agendamentoprovacandidato")) {
            // ProvaConcurso pair, raised when no LY_PROVA_CONCURSO row matches all four key parts.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe ProvaConcurso associado a AgendamentoProvaCandidato.";
        } else
        if (chave.equals("lyceum.ly_agendamento_prova_candidato.cadastro.alteracao.nao.permitida.nao.existe.provaconcurso.associado.a.agendamentoprovacandidato")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe ProvaConcurso associado a AgendamentoProvaCandidato.";
        } else
            return chave;
    }
    
    /**
     * Rejects the entity when a required column is missing. It tests concurso, candidato, area,
     * etapa, provavest, data and hora_inicio in that order, and throws LyceumException for the
     * first one that Validacoes.ehNullOuVazio flags. Only the first failure is reported, so an
     * entity missing both concurso and data gets only the concurso message.
     */
    protected void validarNull(Ly_agendamento_prova_candidato entidade,boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getConcurso())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.concurso.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getCandidato())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.candidato.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getArea())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.area.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getEtapa())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.etapa.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getProvavest())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.provavest.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getData())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.data.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getHora_inicio())) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.campo.hora_inicio.nao.informado"));
    }
    
    /**
     * Enforces the maximum lengths declared in getDefinicaoColunas. Null fields are skipped, so
     * optional columns may be absent. Checks run in column order and the first oversized value
     * throws. An empty string passes here, since its length is 0, and is left to validarNull.
     */
    protected void validarTamanhoCampos(Ly_agendamento_prova_candidato entidade) {
        if ((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.concurso.nao.permitido"));
        if ((entidade.getCandidato() != null) && (entidade.getCandidato().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.candidato.nao.permitido"));
        if ((entidade.getArea() != null) && (entidade.getArea().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.area.nao.permitido"));
        if ((entidade.getEtapa() != null) && (entidade.getEtapa().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.etapa.nao.permitido"));
        if ((entidade.getProvavest() != null) && (entidade.getProvavest().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.provavest.nao.permitido"));
        // Unidade_fis and dependencia are optional, so they are checked only for length. Both must
        // fit in 20 characters, like the key columns.
        if ((entidade.getUnidade_fis() != null) && (entidade.getUnidade_fis().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
        if ((entidade.getDependencia() != null) && (entidade.getDependencia().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.dependencia.nao.permitido"));
        // The numeric entrevistador is measured through toString, so the limit counts decimal
        // digits plus any leading minus sign. For example, 999999999999999 (15 characters) passes,
        // while -100000000000000 (16 characters) is refused.
        if ((entidade.getEntrevistador() != null) && (entidade.getEntrevistador().toString().length() > 15)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.entrevistador.nao.permitido"));
        // Each free text field allows up to 2000 characters. A 2001-character value throws with
        // that field's own message key.
        if ((entidade.getFl_field_01() != null) && (entidade.getFl_field_01().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        if ((entidade.getFl_field_02() != null) && (entidade.getFl_field_02().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        if ((entidade.getFl_field_03() != null) && (entidade.getFl_field_03().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        if ((entidade.getFl_field_04() != null) && (entidade.getFl_field_04().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        if ((entidade.getFl_field_05() != null) && (entidade.getFl_field_05().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        if ((entidade.getFl_field_06() != null) && (entidade.getFl_field_06().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        if ((entidade.getFl_field_07() != null) && (entidade.getFl_field_07().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        if ((entidade.getFl_field_08() != null) && (entidade.getFl_field_08().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        if ((entidade.getFl_field_09() != null) && (entidade.getFl_field_09().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        if ((entidade.getFl_field_10() != null) && (entidade.getFl_field_10().length() > 2000)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }
    
    /**
     * Picks which entity to validate from the operation. An insertion checks only the new state, a
     * removal only the old one, and a change checks both. Any other operation value passes without
     * checks.
     */
    @Override
    protected void validarCampos(Ly_agendamento_prova_candidato entidadeVelha, Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // Presence is checked before length, so a missing required field is reported ahead of
            // an oversized one.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only entidadeVelha is read; entidadeNova is not touched in this branch.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On a change the new state is validated first, so its errors are reported before any
            // problem in the old state. Both states must satisfy the same rules.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Checks the row key against the repository according to the operation, and throws the
     * not-registered or already-registered message.
     */
    @Override
    protected void validarPrimaryKey(Ly_agendamento_prova_candidato entidadeVelha,Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A removal needs a key that is non-null and found by existePK. A null key counts as
            // not registered and gets the same message.
            if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_agendamento_prova_candidato.class)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.agendamentoprovacandidato.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On a change, a null new key skips the lookup entirely. Only a non-null key that the
            // repository cannot find is refused.
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_agendamento_prova_candidato.class)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.agendamentoprovacandidato.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insertion with a null key is let through. A key that existePK already finds
            // raises the already-registered message.
            if (entidadeNova.getPK() != null)
                if (getRepositorio().existePK(entidadeNova.getPK(), Ly_agendamento_prova_candidato.class)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro.agendamentoprovacandidato.ja.cadastrado"));
        }
    }
    
    /**
     * Confirms that the candidate referenced by candidato and concurso exists in LY_CANDIDATO. The
     * check applies to insertions and changes only.
     */
    protected void validarForeignKeyFkAgendProvaCandLyCandi(Ly_agendamento_prova_candidato entidadeVelha, Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // If either key part is null the reference is treated as absent and nothing is
            // checked. An empty string is not null, so it still goes to the query.
            if ((entidadeNova.getCandidato() == null) || (entidadeNova.getConcurso() == null))
                return;
            // On a change, an unchanged pair skips the query. If the old value is null, equals
            // returns false and the query runs.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))
                return;
            // The query only needs to know whether a row exists, so it selects a constant. The
            // values travel as the named parameters :candidato and :concurso rather than being
            // pasted into the text.
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.CANDIDATO = :candidato  AND  LY_CANDIDATO.CONCURSO = :concurso ");
            Map<String, Object> params = new HashMap<>();
            params.put("candidato",entidadeNova.getCandidato());
            params.put("concurso",entidadeNova.getConcurso());
            // The message key is built from the lowercased operation text. When that text is
            // INSERCAO, the key reads ...cadastro.insercao.nao.permitida.nao.existe.candidato...,
            // which getErrorMessage maps to the translated or built-in sentence.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.candidato.associado.a.agendamentoprovacandidato"));
        }
    }
    /**
     * Same pattern for the physical location: dependencia and unidade_fis must match a
     * LY_DEPENDENCIA row, with unidade_fis compared against the FACULDADE column.
     */
    protected void validarForeignKeyFkAgendProvaCandLyDepen(Ly_agendamento_prova_candidato entidadeVelha, Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // Both parts must be non-null for the check to run, so a row with only one of them set
            // is accepted without a lookup.
            if ((entidadeNova.getDependencia() == null) || (entidadeNova.getUnidade_fis() == null))
                return;
            // On a change the lookup is skipped when both parts equal the stored values.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getDependencia().equals(entidadeVelha.getDependencia()) && entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis()))
                return;
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE  LY_DEPENDENCIA.DEPENDENCIA = :dependencia  AND  LY_DEPENDENCIA.FACULDADE = :unidade_fis ");
            Map<String, Object> params = new HashMap<>();
            params.put("dependencia",entidadeNova.getDependencia());
            params.put("unidade_fis",entidadeNova.getUnidade_fis());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.dependencia.associado.a.agendamentoprovacandidato"));
        }
    }
    /**
     * Checks that a non-null entrevistador matches LY_DOCENTE.NUM_FUNC. A null interviewer is
     * accepted without any lookup.
     */
    protected void validarForeignKeyFkAgendProvaCandLyDocen(Ly_agendamento_prova_candidato entidadeVelha, Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if ((entidadeNova.getEntrevistador() == null))
                return;
            // An unchanged interviewer on a change skips the query.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getEntrevistador().equals(entidadeVelha.getEntrevistador()))
                return;
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :entrevistador ");
            Map<String, Object> params = new HashMap<>();
            params.put("entrevistador",entidadeNova.getEntrevistador());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.agendamentoprovacandidato"));
        }
    }
    /**
     * Verifies the exam reference: concurso, area, etapa and provavest together must match a
     * LY_PROVA_CONCURSO row.
     */
    protected void validarForeignKeyFkAgendProvaCandLyProva(Ly_agendamento_prova_candidato entidadeVelha, Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // All four parts must be present. If any is null the check is skipped, the same null
            // rule the other reference checks use.
            if ((entidadeNova.getConcurso() == null) || (entidadeNova.getArea() == null) || (entidadeNova.getEtapa() == null) || (entidadeNova.getProvavest() == null))
                return;
            // On a change the query runs when any of the four parts differs from the stored row.
            // For example, changing only etapa triggers a lookup with the new etapa and the other
            // three values unchanged.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) && entidadeNova.getArea().equals(entidadeVelha.getArea()) && entidadeNova.getEtapa().equals(entidadeVelha.getEtapa()) && entidadeNova.getProvavest().equals(entidadeVelha.getProvavest()))
                return;
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PROVA_CONCURSO WHERE  LY_PROVA_CONCURSO.CONCURSO = :concurso  AND  LY_PROVA_CONCURSO.AREA = :area  AND  LY_PROVA_CONCURSO.ETAPA = :etapa  AND  LY_PROVA_CONCURSO.PROVAVEST = :provavest ");
            Map<String, Object> params = new HashMap<>();
            params.put("concurso",entidadeNova.getConcurso());
            params.put("area",entidadeNova.getArea());
            params.put("etapa",entidadeNova.getEtapa());
            params.put("provavest",entidadeNova.getProvavest());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_agendamento_prova_candidato.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.provaconcurso.associado.a.agendamentoprovacandidato"));
        }
    }
    
    /**
     * Runs the four reference checks in a fixed order: candidate, location, interviewer, exam. The
     * first failure throws, so later checks do not run. A removal passes through all four without
     * any query.
     */
    @Override
    protected void validarForeignKey(Ly_agendamento_prova_candidato entidadeVelha, Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkAgendProvaCandLyCandi(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkAgendProvaCandLyDepen(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkAgendProvaCandLyDocen(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkAgendProvaCandLyProva(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Calls the optional procedure a_APrI_LY_AGENDAMENTO_PROVA_CANDIDATO with the entity's columns
     * and copies every output back into the entity, so the procedure may change the values the
     * caller then holds. Returns null when existeEP reports the procedure absent, and otherwise
     * whatever the procedure leaves in position 1.
     */
    @Override
    protected String executePrI(Ly_agendamento_prova_candidato entidade) {
        // The procedure's existence is checked by name before any connection is taken. When it is
        // absent, no call is made and the result is null rather than a message.
        if (!(existeEP("a_APrI_LY_AGENDAMENTO_PROVA_CANDIDATO")))
            return null;
        
        // The connection comes from the repository and is not closed here. Only the statement is
        // closed, by the try-with-resources block.
        Connection conn = getRepositorio().getConnection();
        // The empty default is never returned. A successful call replaces it with getString(1),
        // and a failure throws.
        String erro = "";
        // Twenty-one placeholders: position 1 is the message slot, and positions 2 to 21 follow
        // the column order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AGENDAMENTO_PROVA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            // Position 1 is sent as NULL and registered as VARCHAR output below. That makes it an
            // in-out slot the procedure fills with its message.
            stmt.setString(1,null);

            // Positions 2 to 6 carry the five code columns that form the keys checked by the
            // validators above.
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getEtapa());
            stmt.setString(6, entidade.getProvavest());
            // java.util.Date values are passed as java.sql.Timestamp built from the same epoch
            // milliseconds. A null date is sent as SQL NULL.
            stmt.setTimestamp(7, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
            stmt.setTimestamp(8, (entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null));
            // Positions 9 and 10 carry unidade_fis and dependencia.
            stmt.setString(9, entidade.getUnidade_fis());
            stmt.setString(10, entidade.getDependencia());
            // The interviewer number is bound as a BigDecimal built from its long value, matching
            // the NUMERIC output type registered at position 11. A null interviewer passes null to
            // setBigDecimal.
            stmt.setBigDecimal(11, (entidade.getEntrevistador() != null ? new BigDecimal(entidade.getEntrevistador().longValue()) : null));
            // Positions 12 to 21 carry the ten free text fields in order.
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Registering outputs on positions that already hold inputs makes them in-out. The
            // procedure receives the bound values and may replace them. Each output type mirrors
            // how that position was bound: VARCHAR, TIMESTAMP or NUMERIC.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
            // Positions 7 and 8 come back as TIMESTAMP, and position 11 as NUMERIC for the
            // interviewer number.
            stmt.registerOutParameter(7,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
            // Executes the procedure. Only parameter values are read afterwards.
            stmt.execute();
            // Position 1 is read first and becomes the return value, separate from the column
            // values copied below.
            erro=stmt.getString(1);

            // Every column is overwritten from the output parameters. A procedure that returns
            // NULL for a position clears that field in the entity, even if the field had a value
            // before the call.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setArea(stmt.getString(4));
            entidade.setEtapa(stmt.getString(5));
            entidade.setProvavest(stmt.getString(6));
            // Dates come back as java.sql.Timestamp objects and are stored in the entity as such.
            entidade.setData(stmt.getTimestamp(7));
            entidade.setHora_inicio(stmt.getTimestamp(8));
            entidade.setUnidade_fis(stmt.getString(9));
            entidade.setDependencia(stmt.getString(10));
            // getLong returns 0 for SQL NULL, so getObject is tested first. Without that test, a
            // cleared interviewer would become the number 0 instead of null.
            entidade.setEntrevistador(stmt.getObject(11) == null ? null : stmt.getLong(11));
            entidade.setFl_field_01(stmt.getString(12));
            entidade.setFl_field_02(stmt.getString(13));
            entidade.setFl_field_03(stmt.getString(14));
            entidade.setFl_field_04(stmt.getString(15));
            entidade.setFl_field_05(stmt.getString(16));
            entidade.setFl_field_06(stmt.getString(17));
            entidade.setFl_field_07(stmt.getString(18));
            entidade.setFl_field_08(stmt.getString(19));
            entidade.setFl_field_09(stmt.getString(20));
            entidade.setFl_field_10(stmt.getString(21));

        }catch(SQLException e){
            // Every SQLException, whatever its error code, is rethrown as
            // TechneApplicationException. Only the driver's message string is passed on.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
        // Returns the procedure's text from position 1; what that text means is left to the
        // caller.
        return erro;
    }
    
    /**
     * Calls a_APoI_LY_AGENDAMENTO_PROVA_CANDIDATO with the same 21-parameter layout as executePrI.
     * Only position 1 is registered as output, so the entity is sent to the procedure and this
     * call never modifies it.
     */
    @Override
    protected String executePoI(Ly_agendamento_prova_candidato entidade) {
        if (!(existeEP("a_APoI_LY_AGENDAMENTO_PROVA_CANDIDATO")))
            return null;
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AGENDAMENTO_PROVA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            // As in executePrI, position 1 starts as NULL and is the only value read back.
            stmt.setString(1,null);

            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getEtapa());
            stmt.setString(6, entidade.getProvavest());
            stmt.setTimestamp(7, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
            stmt.setTimestamp(8, (entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null));
            stmt.setString(9, entidade.getUnidade_fis());
            stmt.setString(10, entidade.getDependencia());
            // The interviewer is bound as in executePrI, as a BigDecimal built from its long
            // value.
            stmt.setBigDecimal(11, (entidade.getEntrevistador() != null ? new BigDecimal(entidade.getEntrevistador().longValue()) : null));
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // With only the message slot as an output, positions 2 to 21 are plain inputs and the
            // procedure cannot return new column values.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            
            stmt.execute();
            // The return value is the message slot, which is null if the procedure leaves it
            // unset.
            erro=stmt.getString(1);

        }catch(SQLException e){
            // Failures are converted exactly as in executePrI.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }
    
    /**
     * Calls a_APrU_LY_AGENDAMENTO_PROVA_CANDIDATO with 41 parameters: the message slot, then the
     * stored row in positions 2 to 21, then the new row in positions 22 to 41. The signature takes
     * entidadeNova first, but the call binds the old values first. Only the new values are
     * outputs, so the procedure can adjust entidadeNova while entidadeVelha is left as it was.
     */
    @Override
    protected String executePrU(Ly_agendamento_prova_candidato entidadeNova,Ly_agendamento_prova_candidato entidadeVelha) {
        // As in the other execute methods, an absent procedure makes this return null without
        // using the connection.
        if (!(existeEP("a_APrU_LY_AGENDAMENTO_PROVA_CANDIDATO")))
            return null;
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AGENDAMENTO_PROVA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            // Position 1 is the in-out message slot, as in the single-row calls.
            stmt.setString(1,null);

            // Positions 2 to 21 hold the old state in column order. They are never registered as
            // outputs, so the procedure receives them as plain inputs.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setString(4, entidadeVelha.getArea());
            stmt.setString(5, entidadeVelha.getEtapa());
            stmt.setString(6, entidadeVelha.getProvavest());
            stmt.setTimestamp(7, (entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null));
            stmt.setTimestamp(8, (entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null));
            stmt.setString(9, entidadeVelha.getUnidade_fis());
            stmt.setString(10, entidadeVelha.getDependencia());
            stmt.setBigDecimal(11, (entidadeVelha.getEntrevistador() != null ? new BigDecimal(entidadeVelha.getEntrevistador().longValue()) : null));
            stmt.setString(12, entidadeVelha.getFl_field_01());
            stmt.setString(13, entidadeVelha.getFl_field_02());
            stmt.setString(14, entidadeVelha.getFl_field_03());
            stmt.setString(15, entidadeVelha.getFl_field_04());
            stmt.setString(16, entidadeVelha.getFl_field_05());
            stmt.setString(17, entidadeVelha.getFl_field_06());
            stmt.setString(18, entidadeVelha.getFl_field_07());
            stmt.setString(19, entidadeVelha.getFl_field_08());
            stmt.setString(20, entidadeVelha.getFl_field_09());
            stmt.setString(21, entidadeVelha.getFl_field_10());

            // Positions 22 to 41 repeat the same column order for the new state, 20 places after
            // the old state. For example, concurso is at 2 and 22, and fl_field_10 is at 21 and
            // 41.
            stmt.setString(22, entidadeNova.getConcurso());
            stmt.setString(23, entidadeNova.getCandidato());
            stmt.setString(24, entidadeNova.getArea());
            stmt.setString(25, entidadeNova.getEtapa());
            stmt.setString(26, entidadeNova.getProvavest());
            stmt.setTimestamp(27, (entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null));
            stmt.setTimestamp(28, (entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null));
            stmt.setString(29, entidadeNova.getUnidade_fis());
            stmt.setString(30, entidadeNova.getDependencia());
            stmt.setBigDecimal(31, (entidadeNova.getEntrevistador() != null ? new BigDecimal(entidadeNova.getEntrevistador().longValue()) : null));
            stmt.setString(32, entidadeNova.getFl_field_01());
            stmt.setString(33, entidadeNova.getFl_field_02());
            stmt.setString(34, entidadeNova.getFl_field_03());
            stmt.setString(35, entidadeNova.getFl_field_04());
            stmt.setString(36, entidadeNova.getFl_field_05());
            stmt.setString(37, entidadeNova.getFl_field_06());
            stmt.setString(38, entidadeNova.getFl_field_07());
            stmt.setString(39, entidadeNova.getFl_field_08());
            stmt.setString(40, entidadeNova.getFl_field_09());
            stmt.setString(41, entidadeNova.getFl_field_10());

            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            // Only positions 22 to 41 are registered as column outputs, and their bound input
            // values are what the procedure starts from.
            stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(28,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
            stmt.execute();
            // The message is read before the new-state columns are copied back.
            erro=stmt.getString(1);

            // Every new-state field is replaced from its output position. A NULL returned at
            // position 24, for example, clears entidadeNova's area.
            entidadeNova.setConcurso(stmt.getString(22));
            entidadeNova.setCandidato(stmt.getString(23));
            entidadeNova.setArea(stmt.getString(24));
            entidadeNova.setEtapa(stmt.getString(25));
            entidadeNova.setProvavest(stmt.getString(26));
            entidadeNova.setData(stmt.getTimestamp(27));
            entidadeNova.setHora_inicio(stmt.getTimestamp(28));
            entidadeNova.setUnidade_fis(stmt.getString(29));
            entidadeNova.setDependencia(stmt.getString(30));
            // Position 31 holds the new interviewer. The getObject test keeps SQL NULL as null
            // instead of 0.
            entidadeNova.setEntrevistador(stmt.getObject(31) == null ? null : stmt.getLong(31));
            entidadeNova.setFl_field_01(stmt.getString(32));
            entidadeNova.setFl_field_02(stmt.getString(33));
            entidadeNova.setFl_field_03(stmt.getString(34));
            entidadeNova.setFl_field_04(stmt.getString(35));
            entidadeNova.setFl_field_05(stmt.getString(36));
            entidadeNova.setFl_field_06(stmt.getString(37));
            entidadeNova.setFl_field_07(stmt.getString(38));
            entidadeNova.setFl_field_08(stmt.getString(39));
            entidadeNova.setFl_field_09(stmt.getString(40));
            entidadeNova.setFl_field_10(stmt.getString(41));

        }catch(SQLException e){
            // SQLException is converted as in the other execute methods.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }
    
    /**
     * Calls a_APoU_LY_AGENDAMENTO_PROVA_CANDIDATO with the same 41-parameter layout as executePrU,
     * old state first and new state second. Only the message slot is an output, so neither entity
     * is modified.
     */
    @Override
    protected String executePoU(Ly_agendamento_prova_candidato entidadeNova,Ly_agendamento_prova_candidato entidadeVelha) {
        if (!(existeEP("a_APoU_LY_AGENDAMENTO_PROVA_CANDIDATO")))
            return null;
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AGENDAMENTO_PROVA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);

            // Old state goes in positions 2 to 21, bound exactly as in executePrU.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setString(4, entidadeVelha.getArea());
            stmt.setString(5, entidadeVelha.getEtapa());
            stmt.setString(6, entidadeVelha.getProvavest());
            stmt.setTimestamp(7, (entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null));
            stmt.setTimestamp(8, (entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null));
            stmt.setString(9, entidadeVelha.getUnidade_fis());
            stmt.setString(10, entidadeVelha.getDependencia());
            stmt.setBigDecimal(11, (entidadeVelha.getEntrevistador() != null ? new BigDecimal(entidadeVelha.getEntrevistador().longValue()) : null));
            stmt.setString(12, entidadeVelha.getFl_field_01());
            stmt.setString(13, entidadeVelha.getFl_field_02());
            stmt.setString(14, entidadeVelha.getFl_field_03());
            stmt.setString(15, entidadeVelha.getFl_field_04());
            stmt.setString(16, entidadeVelha.getFl_field_05());
            stmt.setString(17, entidadeVelha.getFl_field_06());
            stmt.setString(18, entidadeVelha.getFl_field_07());
            stmt.setString(19, entidadeVelha.getFl_field_08());
            stmt.setString(20, entidadeVelha.getFl_field_09());
            stmt.setString(21, entidadeVelha.getFl_field_10());

            // New state goes in positions 22 to 41. In this call these positions stay inputs only.
            stmt.setString(22, entidadeNova.getConcurso());
            stmt.setString(23, entidadeNova.getCandidato());
            stmt.setString(24, entidadeNova.getArea());
            stmt.setString(25, entidadeNova.getEtapa());
            stmt.setString(26, entidadeNova.getProvavest());
            stmt.setTimestamp(27, (entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null));
            stmt.setTimestamp(28, (entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null));
            stmt.setString(29, entidadeNova.getUnidade_fis());
            stmt.setString(30, entidadeNova.getDependencia());
            stmt.setBigDecimal(31, (entidadeNova.getEntrevistador() != null ? new BigDecimal(entidadeNova.getEntrevistador().longValue()) : null));
            stmt.setString(32, entidadeNova.getFl_field_01());
            stmt.setString(33, entidadeNova.getFl_field_02());
            stmt.setString(34, entidadeNova.getFl_field_03());
            stmt.setString(35, entidadeNova.getFl_field_04());
            stmt.setString(36, entidadeNova.getFl_field_05());
            stmt.setString(37, entidadeNova.getFl_field_06());
            stmt.setString(38, entidadeNova.getFl_field_07());
            stmt.setString(39, entidadeNova.getFl_field_08());
            stmt.setString(40, entidadeNova.getFl_field_09());
            stmt.setString(41, entidadeNova.getFl_field_10());

            // Only the message slot is registered, and it is the only value read after execution.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            
            stmt.execute();
            erro=stmt.getString(1);

        }catch(SQLException e){
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
        // Returns null when the procedure is absent; otherwise returns the content of position 1,
        // which may also be null.
        return erro;
    }
    
    /**
     * Calls a_APrD_LY_AGENDAMENTO_PROVA_CANDIDATO with the row being removed. Like executePrI, it
     * registers all twenty column positions as outputs and copies them back, so the procedure may
     * rewrite the entity even on removal.
     */
    @Override
    protected String executePrD(Ly_agendamento_prova_candidato entidade) {
        if (!(existeEP("a_APrD_LY_AGENDAMENTO_PROVA_CANDIDATO")))
            return null;
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AGENDAMENTO_PROVA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);

            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getEtapa());
            stmt.setString(6, entidade.getProvavest());
            stmt.setTimestamp(7, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
            stmt.setTimestamp(8, (entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null));
            stmt.setString(9, entidade.getUnidade_fis());
            stmt.setString(10, entidade.getDependencia());
            stmt.setBigDecimal(11, (entidade.getEntrevistador() != null ? new BigDecimal(entidade.getEntrevistador().longValue()) : null));
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // All 21 positions are registered as outputs here, the same set executePrI uses.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
            stmt.execute();
            erro=stmt.getString(1);

            // The removed row's fields are replaced from positions 2 to 21. A NULL output clears
            // the matching field.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setArea(stmt.getString(4));
            entidade.setEtapa(stmt.getString(5));
            entidade.setProvavest(stmt.getString(6));
            entidade.setData(stmt.getTimestamp(7));
            entidade.setHora_inicio(stmt.getTimestamp(8));
            entidade.setUnidade_fis(stmt.getString(9));
            entidade.setDependencia(stmt.getString(10));
            // NULL handling for the interviewer is the same as in executePrI.
            entidade.setEntrevistador(stmt.getObject(11) == null ? null : stmt.getLong(11));
            entidade.setFl_field_01(stmt.getString(12));
            entidade.setFl_field_02(stmt.getString(13));
            entidade.setFl_field_03(stmt.getString(14));
            entidade.setFl_field_04(stmt.getString(15));
            entidade.setFl_field_05(stmt.getString(16));
            entidade.setFl_field_06(stmt.getString(17));
            entidade.setFl_field_07(stmt.getString(18));
            entidade.setFl_field_08(stmt.getString(19));
            entidade.setFl_field_09(stmt.getString(20));
            entidade.setFl_field_10(stmt.getString(21));

        }catch(SQLException e){
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }
    /**
     * Calls a_APoD_LY_AGENDAMENTO_PROVA_CANDIDATO with the removed row as inputs and reads back
     * only the message slot, leaving the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_agendamento_prova_candidato entidade) {
        if (!(existeEP("a_APoD_LY_AGENDAMENTO_PROVA_CANDIDATO")))
            return null;
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AGENDAMENTO_PROVA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            // The message slot starts as NULL, as in every procedure call in this class.
            stmt.setString(1,null);

            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getEtapa());
            stmt.setString(6, entidade.getProvavest());
            stmt.setTimestamp(7, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
            stmt.setTimestamp(8, (entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null));
            stmt.setString(9, entidade.getUnidade_fis());
            stmt.setString(10, entidade.getDependencia());
            stmt.setBigDecimal(11, (entidade.getEntrevistador() != null ? new BigDecimal(entidade.getEntrevistador().longValue()) : null));
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Only position 1 is an output, so the procedure can report a message but cannot alter
            // the entity.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            
            stmt.execute();
            erro=stmt.getString(1);

        }catch(SQLException e){
            // SQLException conversion matches the other five execute methods.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
        // Returns the message from position 1, or null if the procedure left it unset.
        return erro;
    }
}
