/*
 * Maps Ly_candidato_resp entities onto the LY_CANDIDATO_RESP table. It describes the table's 41
 * columns, checks required fields and maximum lengths, checks primary-key existence for each
 * OperacaoDAO value, and calls six stored procedures named after the table. Every validation
 * failure is thrown as a LyceumException whose text comes from getErrorMessage, which prefers
 * MensagemLyceum and falls back to built-in Portuguese strings. The execute methods bind entity
 * fields to positional slots in the same order as getDefinicaoColunas, so that list, the limits in
 * validarTamanhoCampos and each placeholder string must change together. The Pr procedures can
 * hand values back into an entity, while the Po procedures return only a message.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_candidato_resp;

/**
 * Holds no fields of its own: the connection and primary-key lookups come from getRepositorio,
 * inherited from ServicoDAO, and existeEP decides on each call whether a procedure is invoked.
 * Because the class is abstract, it is used through a subclass, which keeps these overrides unless
 * it replaces them. The type argument Ly_candidato_resp fixes the entity that every validation and
 * execute method receives.
 */
public abstract class ServicoCandidatoRespDAOBase extends ServicoDAO<Ly_candidato_resp> {

    /**
     * Returns the fixed table name. The six procedure names below carry the same text as their
     * suffix but are written out separately, so a change here does not reach them.
     */
    public String getTabela() {
        return "LY_CANDIDATO_RESP";
    }

    /**
     * Builds a new list on every call, so a caller can change the result without affecting later
     * calls. Each entry is a DataMap with three keys: nomeColuna, tipoColuna and tamanhoColuna.
     * There are 41 entries, and their order is the order of slots 2 to 42 in every stored
     * procedure call below. List index i is slot i + 2 and, in the two update calls, also slot i +
     * 43 for the new value.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // For varchar columns, tamanhoColuna is the maximum character count, the same number
        // validarTamanhoCampos enforces: CONCURSO allows 20, so a 21-character concurso is
        // rejected there.
        DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "varchar");
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);

        // CANDIDATO and RESP, like CONCURSO, are 20-character varchar columns required by
        // validarNull. Together these three fill slots 2, 3 and 4 in every procedure call.
        DataMap candidato = new DataMap();
        candidato.put("nomeColuna", "CANDIDATO");
        candidato.put("tipoColuna", "varchar");
        candidato.put("tamanhoColuna", 20);
        listaColunas.add(candidato);

        DataMap resp = new DataMap();
        resp.put("nomeColuna", "RESP");
        resp.put("tipoColuna", "varchar");
        resp.put("tamanhoColuna", 20);
        listaColunas.add(resp);

        // For the numeric columns BANCO and OPERACAO, size 3 is enforced as the length of the
        // value's decimal text: 999 gives "999" and passes, 1000 gives "1000" and fails. A minus
        // sign counts as a character, so -99 passes and -100 fails.
        DataMap banco = new DataMap();
        banco.put("nomeColuna", "BANCO");
        banco.put("tipoColuna", "numeric");
        banco.put("tamanhoColuna", 3);
        listaColunas.add(banco);

        // AGENCIA and CONTA_BANCO are optional 15-character columns. With BANCO they occupy slots
        // 5 to 7 of the single-entity calls.
        DataMap agencia = new DataMap();
        agencia.put("nomeColuna", "AGENCIA");
        agencia.put("tipoColuna", "varchar");
        agencia.put("tamanhoColuna", 15);
        listaColunas.add(agencia);

        DataMap conta_banco = new DataMap();
        conta_banco.put("nomeColuna", "CONTA_BANCO");
        conta_banco.put("tipoColuna", "varchar");
        conta_banco.put("tamanhoColuna", 15);
        listaColunas.add(conta_banco);

        // NOME is typed T_ALFALARGE rather than varchar. Its size of 100 is the limit in
        // validarTamanhoCampos, and validarNull also requires it. The type text only travels in
        // this map, and no method in this class reads it back.
        DataMap nome = new DataMap();
        nome.put("nomeColuna", "NOME");
        nome.put("tipoColuna", "T_ALFALARGE");
        nome.put("tamanhoColuna", 100);
        listaColunas.add(nome);

        // CPF_TITULAR and CGC_TITULAR have different limits, 14 and 19, and validarNull requires
        // neither.
        DataMap cpf_titular = new DataMap();
        cpf_titular.put("nomeColuna", "CPF_TITULAR");
        cpf_titular.put("tipoColuna", "varchar");
        cpf_titular.put("tamanhoColuna", 14);
        listaColunas.add(cpf_titular);

        DataMap cgc_titular = new DataMap();
        cgc_titular.put("nomeColuna", "CGC_TITULAR");
        cgc_titular.put("tipoColuna", "varchar");
        cgc_titular.put("tamanhoColuna", 19);
        listaColunas.add(cgc_titular);

        // The date columns carry type datetime and size 23, but validarTamanhoCampos has no check
        // for any of the four, so this size is never enforced in this class. In the procedure
        // calls they become TIMESTAMP slots: DTINI_DEB_AUTO is slot 11 and DTFIM_DEB_AUTO is slot
        // 12.
        DataMap dtini_deb_auto = new DataMap();
        dtini_deb_auto.put("nomeColuna", "DTINI_DEB_AUTO");
        dtini_deb_auto.put("tipoColuna", "datetime");
        dtini_deb_auto.put("tamanhoColuna", 23);
        listaColunas.add(dtini_deb_auto);

        DataMap dtfim_deb_auto = new DataMap();
        dtfim_deb_auto.put("nomeColuna", "DTFIM_DEB_AUTO");
        dtfim_deb_auto.put("tipoColuna", "datetime");
        dtfim_deb_auto.put("tamanhoColuna", 23);
        listaColunas.add(dtfim_deb_auto);

        // ENDERECO opens the address block of ENDERECO, END_NUM, END_COMPL, BAIRRO2, END_MUNICIPIO
        // and CEP, which fill slots 13 to 18. validarNull requires four of them; END_COMPL and
        // BAIRRO2 are optional.
        DataMap endereco = new DataMap();
        endereco.put("nomeColuna", "ENDERECO");
        endereco.put("tipoColuna", "varchar");
        endereco.put("tamanhoColuna", 50);
        listaColunas.add(endereco);

        DataMap end_num = new DataMap();
        end_num.put("nomeColuna", "END_NUM");
        end_num.put("tipoColuna", "varchar");
        end_num.put("tamanhoColuna", 15);
        listaColunas.add(end_num);

        DataMap end_compl = new DataMap();
        end_compl.put("nomeColuna", "END_COMPL");
        end_compl.put("tipoColuna", "varchar");
        end_compl.put("tamanhoColuna", 50);
        listaColunas.add(end_compl);

        DataMap bairro2 = new DataMap();
        bairro2.put("nomeColuna", "BAIRRO2");
        bairro2.put("tipoColuna", "varchar");
        bairro2.put("tamanhoColuna", 50);
        listaColunas.add(bairro2);

        DataMap end_municipio = new DataMap();
        end_municipio.put("nomeColuna", "END_MUNICIPIO");
        end_municipio.put("tipoColuna", "varchar");
        end_municipio.put("tamanhoColuna", 20);
        listaColunas.add(end_municipio);

        DataMap cep = new DataMap();
        cep.put("nomeColuna", "CEP");
        cep.put("tipoColuna", "varchar");
        cep.put("tamanhoColuna", 9);
        listaColunas.add(cep);

        // OBS has the largest limit, 4000 characters. Like the others it is checked with
        // String.length, which counts UTF-16 code units, so a character outside the Basic
        // Multilingual Plane uses two of them.
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "varchar");
        obs.put("tamanhoColuna", 4000);
        listaColunas.add(obs);

        // OPERACAO sits at index 18, so it is slot 20 in the 42-slot calls and slot 61 for the new
        // value in the 83-slot calls. It is bound as a BigDecimal and read back as a short, like
        // BANCO.
        DataMap operacao = new DataMap();
        operacao.put("nomeColuna", "OPERACAO");
        operacao.put("tipoColuna", "numeric");
        operacao.put("tamanhoColuna", 3);
        listaColunas.add(operacao);

        // DV_AGENCIA, DV_CONTA and DV_AGENCIA_CONTA are three independent 15-character columns at
        // indexes 19 to 21. Nothing in this class relates their values to AGENCIA or CONTA_BANCO.
        DataMap dv_agencia = new DataMap();
        dv_agencia.put("nomeColuna", "DV_AGENCIA");
        dv_agencia.put("tipoColuna", "varchar");
        dv_agencia.put("tamanhoColuna", 15);
        listaColunas.add(dv_agencia);

        DataMap dv_conta = new DataMap();
        dv_conta.put("nomeColuna", "DV_CONTA");
        dv_conta.put("tipoColuna", "varchar");
        dv_conta.put("tamanhoColuna", 15);
        listaColunas.add(dv_conta);

        DataMap dv_agencia_conta = new DataMap();
        dv_agencia_conta.put("nomeColuna", "DV_AGENCIA_CONTA");
        dv_agencia_conta.put("tipoColuna", "varchar");
        dv_agencia_conta.put("tamanhoColuna", 15);
        listaColunas.add(dv_agencia_conta);

        // SEXO allows exactly one character. validarTamanhoCampos rejects "MF" but accepts an
        // empty string, and because validarNull does not check SEXO, null is accepted too.
        DataMap sexo = new DataMap();
        sexo.put("nomeColuna", "SEXO");
        sexo.put("tipoColuna", "varchar");
        sexo.put("tamanhoColuna", 1);
        listaColunas.add(sexo);

        // ESTADO_CIVIL allows 30 characters and is optional.
        DataMap estado_civil = new DataMap();
        estado_civil.put("nomeColuna", "ESTADO_CIVIL");
        estado_civil.put("tipoColuna", "varchar");
        estado_civil.put("tamanhoColuna", 30);
        listaColunas.add(estado_civil);

        // DATA_NASC and RG_DTEXP, at indexes 24 and 27, are the other two date columns, in slots
        // 26 and 29.
        DataMap data_nasc = new DataMap();
        data_nasc.put("nomeColuna", "DATA_NASC");
        data_nasc.put("tipoColuna", "datetime");
        data_nasc.put("tamanhoColuna", 23);
        listaColunas.add(data_nasc);

        // NOME_PAI and NOME_MAE are optional 50-character columns, half the 100 allowed for NOME.
        DataMap nome_pai = new DataMap();
        nome_pai.put("nomeColuna", "NOME_PAI");
        nome_pai.put("tipoColuna", "varchar");
        nome_pai.put("tamanhoColuna", 50);
        listaColunas.add(nome_pai);

        DataMap nome_mae = new DataMap();
        nome_mae.put("nomeColuna", "NOME_MAE");
        nome_mae.put("tipoColuna", "varchar");
        nome_mae.put("tamanhoColuna", 50);
        listaColunas.add(nome_mae);

        DataMap rg_dtexp = new DataMap();
        rg_dtexp.put("nomeColuna", "RG_DTEXP");
        rg_dtexp.put("tipoColuna", "datetime");
        rg_dtexp.put("tamanhoColuna", 23);
        listaColunas.add(rg_dtexp);

        DataMap rg_emissor = new DataMap();
        rg_emissor.put("nomeColuna", "RG_EMISSOR");
        rg_emissor.put("tipoColuna", "varchar");
        rg_emissor.put("tamanhoColuna", 15);
        listaColunas.add(rg_emissor);

        // RG_NUM and MUNICIPIO_NASC use the type name T_CODIGO with size 20. validarTamanhoCampos
        // checks them as a plain 20-character limit, the same as any varchar of that size.
        DataMap rg_num = new DataMap();
        rg_num.put("nomeColuna", "RG_NUM");
        rg_num.put("tipoColuna", "T_CODIGO");
        rg_num.put("tamanhoColuna", 20);
        listaColunas.add(rg_num);

        DataMap rg_tipo = new DataMap();
        rg_tipo.put("nomeColuna", "RG_TIPO");
        rg_tipo.put("tipoColuna", "varchar");
        rg_tipo.put("tamanhoColuna", 15);
        listaColunas.add(rg_tipo);

        // RG_UF allows two characters, so a three-character value fails validarTamanhoCampos with
        // the rg_uf size message.
        DataMap rg_uf = new DataMap();
        rg_uf.put("nomeColuna", "RG_UF");
        rg_uf.put("tipoColuna", "varchar");
        rg_uf.put("tamanhoColuna", 2);
        listaColunas.add(rg_uf);

        // The four phone columns, FONE, CELULAR, DDD_FONE and DDD_CELULAR, share type T_TELEFONE
        // and a 30-character limit. All four are optional, since validarNull checks none of them.
        DataMap fone = new DataMap();
        fone.put("nomeColuna", "FONE");
        fone.put("tipoColuna", "T_TELEFONE");
        fone.put("tamanhoColuna", 30);
        listaColunas.add(fone);

        DataMap celular = new DataMap();
        celular.put("nomeColuna", "CELULAR");
        celular.put("tipoColuna", "T_TELEFONE");
        celular.put("tamanhoColuna", 30);
        listaColunas.add(celular);

        DataMap ddd_fone = new DataMap();
        ddd_fone.put("nomeColuna", "DDD_FONE");
        ddd_fone.put("tipoColuna", "T_TELEFONE");
        ddd_fone.put("tamanhoColuna", 30);
        listaColunas.add(ddd_fone);

        DataMap ddd_celular = new DataMap();
        ddd_celular.put("nomeColuna", "DDD_CELULAR");
        ddd_celular.put("tipoColuna", "T_TELEFONE");
        ddd_celular.put("tamanhoColuna", 30);
        listaColunas.add(ddd_celular);

        // PAIS_NASC, NACIONALIDADE and PASSAPORTE use T_ALFAMEDIUM with size 50, which
        // validarTamanhoCampos enforces as a 50-character limit.
        DataMap pais_nasc = new DataMap();
        pais_nasc.put("nomeColuna", "PAIS_NASC");
        pais_nasc.put("tipoColuna", "T_ALFAMEDIUM");
        pais_nasc.put("tamanhoColuna", 50);
        listaColunas.add(pais_nasc);

        DataMap municipio_nasc = new DataMap();
        municipio_nasc.put("nomeColuna", "MUNICIPIO_NASC");
        municipio_nasc.put("tipoColuna", "T_CODIGO");
        municipio_nasc.put("tamanhoColuna", 20);
        listaColunas.add(municipio_nasc);

        DataMap nacionalidade = new DataMap();
        nacionalidade.put("nomeColuna", "NACIONALIDADE");
        nacionalidade.put("tipoColuna", "T_ALFAMEDIUM");
        nacionalidade.put("tamanhoColuna", 50);
        listaColunas.add(nacionalidade);

        DataMap passaporte = new DataMap();
        passaporte.put("nomeColuna", "PASSAPORTE");
        passaporte.put("tipoColuna", "T_ALFAMEDIUM");
        passaporte.put("tamanhoColuna", 50);
        listaColunas.add(passaporte);

        // E_MAIL is the last entry, at index 40. That makes it slot 42 in the single-entity calls
        // and slot 83 in the update calls. A column appended after it would need a 43rd
        // placeholder in the single-entity calls and an 85th in the update calls.
        DataMap e_mail = new DataMap();
        e_mail.put("nomeColuna", "E_MAIL");
        e_mail.put("tipoColuna", "varchar");
        e_mail.put("tamanhoColuna", 100);
        listaColunas.add(e_mail);

        // The caller receives the freshly built list; nothing in this class keeps a reference to
        // it.
        return listaColunas;
    }

    /**
     * Resolves a message key to display text through one long if-else chain. For each known key it
     * asks MensagemLyceum.get for the key. If what comes back differs from the key, that text is
     * returned; otherwise the Portuguese literal in that branch is used. The key must not be null,
     * because the first test calls chave.equals on it. The chain recognises 47 keys: 8 for missing
     * fields, 37 for oversized fields and 2 for primary-key results.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.concurso.nao.informado")) {
            // On the path where the lookup differs from the key, MensagemLyceum.get is called
            // twice: once for the comparison and once for the value returned. Every branch below
            // repeats this shape, so any change to the fallback rule must be made in each of the
            // 47 branches.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Reached only when MensagemLyceum.get(chave) equals chave. In that case a missing
                // concurso is reported with this literal.
                return "Campo concurso não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo concurso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.candidato.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo candidato não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.candidato.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo candidato não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.resp.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo resp não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.resp.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo resp não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.banco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo banco não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.agencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo agencia não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo conta_banco não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.nome.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo nome não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nome.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo nome não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.cpf_titular.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cpf_titular não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.cgc_titular.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cgc_titular não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.endereco.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo endereco não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.endereco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo endereco não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.end_num.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo end_num não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.end_num.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo end_num não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.end_compl.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo end_compl não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.bairro2.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo bairro2 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.end_municipio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo end_municipio não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.end_municipio.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo end_municipio não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.campo.cep.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo cep não informado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.cep.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cep não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.obs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo obs não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.operacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo operacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.dv_agencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dv_agencia não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.dv_conta.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dv_conta não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dv_agencia_conta não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.sexo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo sexo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.estado_civil.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo estado_civil não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nome_pai.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo nome_pai não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nome_mae.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo nome_mae não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_emissor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo rg_emissor não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_num.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo rg_num não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo rg_tipo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_uf.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo rg_uf não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.fone.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fone não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.celular.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo celular não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.ddd_fone.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ddd_fone não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.ddd_celular.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ddd_celular não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.pais_nasc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo pais_nasc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.municipio_nasc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo municipio_nasc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nacionalidade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo nacionalidade não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.passaporte.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo passaporte não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.tamanho.campo.e_mail.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo e_mail não permitido.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.candidatoresp.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CandidatoResp não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_candidato_resp.cadastro.candidatoresp.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CandidatoResp já cadastrado.";
            }
        }
        // Any key not matched above is returned unchanged, so a misspelt key produces the key
        // itself as the message rather than an exception. For example, a size key for DATA_NASC
        // returns that key text, because no date column has a branch.
        return chave;
    }

    /**
     * Checks the eight columns this class treats as required, in a fixed order, and throws a
     * LyceumException at the first one that Validacoes.ehNullOuVazio flags. Only one missing field
     * is reported per call. The entity itself must not be null, since its getters are called
     * without a check.
     */
    protected void validarNull(Ly_candidato_resp entidade, boolean validaIdentity) {

        // The order of these checks decides which message wins: an entity missing both concurso
        // and nome is reported as missing concurso.
        if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.concurso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCandidato())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.candidato.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getResp())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.resp.nao.informado"));
        }
        // Of the name fields, only nome is required here; nome_pai and nome_mae are only
        // length-checked.
        if (Validacoes.ehNullOuVazio(entidade.getNome())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.nome.nao.informado"));
        }
        // endereco, end_num, end_municipio and cep are checked in that order, each with its own
        // missing-field key, so an empty address reports endereco first.
        if (Validacoes.ehNullOuVazio(entidade.getEndereco())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.endereco.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getEnd_num())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.end_num.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getEnd_municipio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.end_municipio.nao.informado"));
        }
        // cep is the last required field. This method never requires the banking, document, phone
        // or date columns.
        if (Validacoes.ehNullOuVazio(entidade.getCep())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.campo.cep.nao.informado"));
        }

    }

    /**
     * Applies the per-column limits from getDefinicaoColunas to every non-date column, testing in
     * list order and throwing a LyceumException at the first value over its limit. Each test skips
     * a null value through its != null guard, so optional fields can be absent. An empty string
     * has length 0 and always passes. The limit is inclusive, so a value exactly at the limit is
     * accepted.
     */
    protected void validarTamanhoCampos(Ly_candidato_resp entidade) {

        // For example, a concurso of 20 characters passes. One of 21 characters fails with the
        // concurso size message before any later field is examined.
        if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.concurso.nao.permitido"));
        }

        if (entidade.getCandidato() != null && entidade.getCandidato().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.candidato.nao.permitido"));
        }

        if (entidade.getResp() != null && entidade.getResp().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.resp.nao.permitido"));
        }

        // banco is measured by the length of its toString text: 12 gives "12" and passes, while
        // 1234 gives "1234" and fails.
        if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.banco.nao.permitido"));
        }

        if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.agencia.nao.permitido"));
        }

        if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.conta_banco.nao.permitido"));
        }

        // nome and e_mail share the limit of 100, the largest after obs.
        if (entidade.getNome() != null && entidade.getNome().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nome.nao.permitido"));
        }

        // cpf_titular and cgc_titular are optional but limited to 14 and 19 characters. Any
        // punctuation in the value counts toward the limit, since the whole string is measured.
        if (entidade.getCpf_titular() != null && entidade.getCpf_titular().length() > 14) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.cpf_titular.nao.permitido"));
        }

        if (entidade.getCgc_titular() != null && entidade.getCgc_titular().length() > 19) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.cgc_titular.nao.permitido"));
        }

        if (entidade.getEndereco() != null && entidade.getEndereco().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.endereco.nao.permitido"));
        }

        if (entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.end_num.nao.permitido"));
        }

        if (entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.end_compl.nao.permitido"));
        }

        if (entidade.getBairro2() != null && entidade.getBairro2().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.bairro2.nao.permitido"));
        }

        if (entidade.getEnd_municipio() != null && entidade.getEnd_municipio().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.end_municipio.nao.permitido"));
        }

        // cep allows 9 characters, so a 10-character value fails here even after validarNull has
        // accepted it.
        if (entidade.getCep() != null && entidade.getCep().length() > 9) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.cep.nao.permitido"));
        }

        if (entidade.getObs() != null && entidade.getObs().length() > 4000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.obs.nao.permitido"));
        }

        // operacao is measured like banco, through its decimal text, with the same limit of 3.
        if (entidade.getOperacao() != null && entidade.getOperacao().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.operacao.nao.permitido"));
        }

        if (entidade.getDv_agencia() != null && entidade.getDv_agencia().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.dv_agencia.nao.permitido"));
        }

        if (entidade.getDv_conta() != null && entidade.getDv_conta().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.dv_conta.nao.permitido"));
        }

        if (entidade.getDv_agencia_conta() != null && entidade.getDv_agencia_conta().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido"));
        }

        if (entidade.getSexo() != null && entidade.getSexo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.sexo.nao.permitido"));
        }

        if (entidade.getEstado_civil() != null && entidade.getEstado_civil().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.estado_civil.nao.permitido"));
        }

        if (entidade.getNome_pai() != null && entidade.getNome_pai().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nome_pai.nao.permitido"));
        }

        if (entidade.getNome_mae() != null && entidade.getNome_mae().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nome_mae.nao.permitido"));
        }

        if (entidade.getRg_emissor() != null && entidade.getRg_emissor().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_emissor.nao.permitido"));
        }

        if (entidade.getRg_num() != null && entidade.getRg_num().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_num.nao.permitido"));
        }

        if (entidade.getRg_tipo() != null && entidade.getRg_tipo().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_tipo.nao.permitido"));
        }

        // rg_uf has the tightest limit after sexo, two characters.
        if (entidade.getRg_uf() != null && entidade.getRg_uf().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.rg_uf.nao.permitido"));
        }

        // Each phone field, including the two ddd fields, is checked separately against 30, and
        // the first one over the limit decides the message.
        if (entidade.getFone() != null && entidade.getFone().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.fone.nao.permitido"));
        }

        if (entidade.getCelular() != null && entidade.getCelular().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.celular.nao.permitido"));
        }

        if (entidade.getDdd_fone() != null && entidade.getDdd_fone().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.ddd_fone.nao.permitido"));
        }

        if (entidade.getDdd_celular() != null && entidade.getDdd_celular().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.ddd_celular.nao.permitido"));
        }

        if (entidade.getPais_nasc() != null && entidade.getPais_nasc().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.pais_nasc.nao.permitido"));
        }

        if (entidade.getMunicipio_nasc() != null && entidade.getMunicipio_nasc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.municipio_nasc.nao.permitido"));
        }

        if (entidade.getNacionalidade() != null && entidade.getNacionalidade().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.nacionalidade.nao.permitido"));
        }

        if (entidade.getPassaporte() != null && entidade.getPassaporte().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.passaporte.nao.permitido"));
        }

        // e_mail is the last check. No date column is examined, so dtini_deb_auto, dtfim_deb_auto,
        // data_nasc and rg_dtexp pass this method whatever they hold.
        if (entidade.getE_mail() != null && entidade.getE_mail().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.tamanho.campo.e_mail.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to validate from the operation: the new one on insertion, the old one
     * on removal, and both on alteration. For each entity the required-field check runs before the
     * size check, so a missing field is reported in preference to an oversized one. Any other
     * operation value runs no checks and returns normally.
     */
    @Override
    protected void validarCampos(Ly_candidato_resp entidadeVelha, Ly_candidato_resp entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal, only the old entity is examined, and it must still satisfy the required
            // fields and sizes. A stored row that breaks these rules does not pass this step.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration the new entity is checked first, so when both entities are invalid the
            // message describes the new one.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Checks primary-key existence through getRepositorio().existePK, passing the entity class,
     * and picks the entity and the expected outcome from the operation. Removal needs an existing
     * key. Alteration needs the new key to exist when one is set. Insertion needs the new key to
     * be absent when one is set. Any other operation value passes without a lookup.
     */
    @Override
    protected void validarPrimaryKey(Ly_candidato_resp entidadeVelha, Ly_candidato_resp entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first and short-circuits, so existePK is never asked about a
            // null key. A removal with a null key fails with the not-registered message.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_candidato_resp.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.candidatoresp.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Here a null key on the new entity skips the lookup and passes, so only a non-null
            // key that is not found throws. The old entity's key is not consulted on this path.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_candidato_resp.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.candidatoresp.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key again passes without a lookup, while a non-null key that existePK finds
            // throws the already-registered message.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_candidato_resp.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_candidato_resp.cadastro.candidatoresp.ja.cadastrado"));
            }
        }

    }

    /**
     * Calls a_APrI_LY_CANDIDATO_RESP with the entity's 41 column values plus a message slot, then
     * copies every column slot back into the same entity, so the procedure can change any field
     * before this method returns. It returns null when the procedure is absent, and otherwise
     * whatever the procedure left in slot 1, which may itself be null. Database errors are thrown
     * as TechneApplicationException.
     */
    @Override
    protected String executePrI(Ly_candidato_resp entidade) {
        // When existeEP reports the procedure missing, the method returns null before getting a
        // connection or touching the entity.
        if (!existeEP("a_APrI_LY_CANDIDATO_RESP")) {
            return null;
        }
        // The connection comes from the repository and is not closed here. The try-with-resources
        // below closes only the CallableStatement, whether the call succeeds or fails.
        Connection conn = getRepositorio().getConnection();
        // The empty string is only a starting value. No path returns it unchanged, because the
        // only return after the call first overwrites it from slot 1.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CANDIDATO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Forty-two placeholders. Slot 1 carries the message back, and slots 2 to 42 take the
            // columns in the order of getDefinicaoColunas, so list index i maps to slot i + 2
            // (CONCURSO is 2, BANCO is 5, E_MAIL is 42). Adding, removing or reordering a column
            // means changing this string, the bindings, the registrations and the read-back
            // together, and the procedure's parameter list must match.
            // Slot 1 is sent as NULL and registered as an out parameter below, so it works as an
            // in-out message channel. The procedure fills it, and its value becomes this method's
            // return value.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getResp());
            // banco is wrapped in a BigDecimal for the NUMERIC slot. A null banco is sent as SQL
            // NULL, and a value such as 12 becomes the exact decimal 12.
            stmt.setBigDecimal(5, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
            stmt.setString(6, entidade.getAgencia());
            stmt.setString(7, entidade.getConta_banco());
            stmt.setString(8, entidade.getNome());
            stmt.setString(9, entidade.getCpf_titular());
            stmt.setString(10, entidade.getCgc_titular());
            // Dates are sent as a java.sql.Timestamp built from the millisecond value of the
            // entity's date, and a null date is sent as SQL NULL. All four date columns follow this
            // pattern.
            stmt.setTimestamp(11, entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(12, entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(13, entidade.getEndereco());
            stmt.setString(14, entidade.getEnd_num());
            stmt.setString(15, entidade.getEnd_compl());
            stmt.setString(16, entidade.getBairro2());
            stmt.setString(17, entidade.getEnd_municipio());
            stmt.setString(18, entidade.getCep());
            stmt.setString(19, entidade.getObs());
            stmt.setBigDecimal(20, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
            stmt.setString(21, entidade.getDv_agencia());
            stmt.setString(22, entidade.getDv_conta());
            stmt.setString(23, entidade.getDv_agencia_conta());
            stmt.setString(24, entidade.getSexo());
            stmt.setString(25, entidade.getEstado_civil());
            stmt.setTimestamp(26, entidade.getData_nasc() != null ? new java.sql.Timestamp(entidade.getData_nasc().getTime()) : null);
            stmt.setString(27, entidade.getNome_pai());
            stmt.setString(28, entidade.getNome_mae());
            stmt.setTimestamp(29, entidade.getRg_dtexp() != null ? new java.sql.Timestamp(entidade.getRg_dtexp().getTime()) : null);
            stmt.setString(30, entidade.getRg_emissor());
            stmt.setString(31, entidade.getRg_num());
            stmt.setString(32, entidade.getRg_tipo());
            stmt.setString(33, entidade.getRg_uf());
            stmt.setString(34, entidade.getFone());
            stmt.setString(35, entidade.getCelular());
            stmt.setString(36, entidade.getDdd_fone());
            stmt.setString(37, entidade.getDdd_celular());
            stmt.setString(38, entidade.getPais_nasc());
            stmt.setString(39, entidade.getMunicipio_nasc());
            stmt.setString(40, entidade.getNacionalidade());
            stmt.setString(41, entidade.getPassaporte());
            stmt.setString(42, entidade.getE_mail());
            // Registering slots 2 to 42 as well as slot 1 turns every bound column value into an
            // in-out parameter. The registered types follow the column list: varchar and the T_
            // type names use VARCHAR, numeric uses NUMERIC and datetime uses TIMESTAMP. Changing a
            // column's type therefore means changing its binding, its registration and its
            // read-back here.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
            // All values are bound and all slots registered before execute, and the out slots are
            // read only after it returns.
            stmt.execute();
            // The message is read before the field copies. Even when the procedure puts a message
            // in slot 1, the values in slots 2 to 42 are still written into the entity.
            erro = stmt.getString(1);
            // From here, every field of entidade is overwritten from its slot, including with null
            // when the slot is null after the call. The caller's entity then holds the procedure's
            // output rather than the values passed in.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setResp(stmt.getString(4));
            // getObject is checked before getShort, so a null banco stays null. operacao at slot 20
            // behaves the same way.
            entidade.setBanco(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setAgencia(stmt.getString(6));
            entidade.setConta_banco(stmt.getString(7));
            entidade.setNome(stmt.getString(8));
            entidade.setCpf_titular(stmt.getString(9));
            entidade.setCgc_titular(stmt.getString(10));
            // Date slots are registered as TIMESTAMP and read back with getTimestamp.
            entidade.setDtini_deb_auto(stmt.getTimestamp(11));
            entidade.setDtfim_deb_auto(stmt.getTimestamp(12));
            entidade.setEndereco(stmt.getString(13));
            entidade.setEnd_num(stmt.getString(14));
            entidade.setEnd_compl(stmt.getString(15));
            entidade.setBairro2(stmt.getString(16));
            entidade.setEnd_municipio(stmt.getString(17));
            entidade.setCep(stmt.getString(18));
            entidade.setObs(stmt.getString(19));
            entidade.setOperacao(stmt.getObject(20) == null ? null : stmt.getShort(20));
            entidade.setDv_agencia(stmt.getString(21));
            entidade.setDv_conta(stmt.getString(22));
            entidade.setDv_agencia_conta(stmt.getString(23));
            entidade.setSexo(stmt.getString(24));
            entidade.setEstado_civil(stmt.getString(25));
            entidade.setData_nasc(stmt.getTimestamp(26));
            entidade.setNome_pai(stmt.getString(27));
            entidade.setNome_mae(stmt.getString(28));
            entidade.setRg_dtexp(stmt.getTimestamp(29));
            entidade.setRg_emissor(stmt.getString(30));
            entidade.setRg_num(stmt.getString(31));
            entidade.setRg_tipo(stmt.getString(32));
            entidade.setRg_uf(stmt.getString(33));
            entidade.setFone(stmt.getString(34));
            entidade.setCelular(stmt.getString(35));
            entidade.setDdd_fone(stmt.getString(36));
            entidade.setDdd_celular(stmt.getString(37));
            entidade.setPais_nasc(stmt.getString(38));
            entidade.setMunicipio_nasc(stmt.getString(39));
            entidade.setNacionalidade(stmt.getString(40));
            entidade.setPassaporte(stmt.getString(41));
            entidade.setE_mail(stmt.getString(42));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoI_LY_CANDIDATO_RESP with the same 42-slot layout as executePrI but treats every
     * column slot as input only, so the entity passed in is never modified. It returns null when
     * the procedure is absent, and otherwise the text the procedure leaves in slot 1.
     */
    @Override
    protected String executePoI(Ly_candidato_resp entidade) {
        if (!existeEP("a_APoI_LY_CANDIDATO_RESP")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CANDIDATO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as SQL NULL here too. It is the only slot this method registers and
            // reads after the call.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getResp());
            stmt.setBigDecimal(5, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
            stmt.setString(6, entidade.getAgencia());
            stmt.setString(7, entidade.getConta_banco());
            stmt.setString(8, entidade.getNome());
            stmt.setString(9, entidade.getCpf_titular());
            stmt.setString(10, entidade.getCgc_titular());
            stmt.setTimestamp(11, entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(12, entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(13, entidade.getEndereco());
            stmt.setString(14, entidade.getEnd_num());
            stmt.setString(15, entidade.getEnd_compl());
            stmt.setString(16, entidade.getBairro2());
            stmt.setString(17, entidade.getEnd_municipio());
            stmt.setString(18, entidade.getCep());
            stmt.setString(19, entidade.getObs());
            stmt.setBigDecimal(20, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
            stmt.setString(21, entidade.getDv_agencia());
            stmt.setString(22, entidade.getDv_conta());
            stmt.setString(23, entidade.getDv_agencia_conta());
            stmt.setString(24, entidade.getSexo());
            stmt.setString(25, entidade.getEstado_civil());
            stmt.setTimestamp(26, entidade.getData_nasc() != null ? new java.sql.Timestamp(entidade.getData_nasc().getTime()) : null);
            stmt.setString(27, entidade.getNome_pai());
            stmt.setString(28, entidade.getNome_mae());
            stmt.setTimestamp(29, entidade.getRg_dtexp() != null ? new java.sql.Timestamp(entidade.getRg_dtexp().getTime()) : null);
            stmt.setString(30, entidade.getRg_emissor());
            stmt.setString(31, entidade.getRg_num());
            stmt.setString(32, entidade.getRg_tipo());
            stmt.setString(33, entidade.getRg_uf());
            stmt.setString(34, entidade.getFone());
            stmt.setString(35, entidade.getCelular());
            stmt.setString(36, entidade.getDdd_fone());
            stmt.setString(37, entidade.getDdd_celular());
            stmt.setString(38, entidade.getPais_nasc());
            stmt.setString(39, entidade.getMunicipio_nasc());
            stmt.setString(40, entidade.getNacionalidade());
            stmt.setString(41, entidade.getPassaporte());
            stmt.setString(42, entidade.getE_mail());
            // Only slot 1 is registered as an out parameter, which is why nothing is copied back
            // into the entity after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Takes the new entity first and the old one second, but binds the old values before the new
     * ones. Passing the two entities in swapped order would send the new values as the old ones
     * and write the procedure's output into the old entity. After the call only entidadeNova
     * receives values; entidadeVelha is read and never changed.
     */
    @Override
    protected String executePrU(Ly_candidato_resp entidadeNova, Ly_candidato_resp entidadeVelha) {
        if (!existeEP("a_APrU_LY_CANDIDATO_RESP")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // There are 83 placeholders. Slot 1 is the message, slots 2 to 42 hold the old entity's
        // columns and slots 43 to 83 the new entity's, both in the order of getDefinicaoColunas.
        // Column index i is old slot i + 2 and new slot i + 43. For example, BANCO at index 3 is
        // old slot 5 and new slot 46, and E_MAIL at index 40 is old slot 42 and new slot 83.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CANDIDATO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old values are bound with the same conversions as in executePrI, with null dates
            // and numbers sent as SQL NULL.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setString(4, entidadeVelha.getResp());
            stmt.setBigDecimal(5, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco()) : null);
            stmt.setString(6, entidadeVelha.getAgencia());
            stmt.setString(7, entidadeVelha.getConta_banco());
            stmt.setString(8, entidadeVelha.getNome());
            stmt.setString(9, entidadeVelha.getCpf_titular());
            stmt.setString(10, entidadeVelha.getCgc_titular());
            stmt.setTimestamp(11, entidadeVelha.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(12, entidadeVelha.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(13, entidadeVelha.getEndereco());
            stmt.setString(14, entidadeVelha.getEnd_num());
            stmt.setString(15, entidadeVelha.getEnd_compl());
            stmt.setString(16, entidadeVelha.getBairro2());
            stmt.setString(17, entidadeVelha.getEnd_municipio());
            stmt.setString(18, entidadeVelha.getCep());
            stmt.setString(19, entidadeVelha.getObs());
            stmt.setBigDecimal(20, entidadeVelha.getOperacao() != null ? new java.math.BigDecimal(entidadeVelha.getOperacao()) : null);
            stmt.setString(21, entidadeVelha.getDv_agencia());
            stmt.setString(22, entidadeVelha.getDv_conta());
            stmt.setString(23, entidadeVelha.getDv_agencia_conta());
            stmt.setString(24, entidadeVelha.getSexo());
            stmt.setString(25, entidadeVelha.getEstado_civil());
            stmt.setTimestamp(26, entidadeVelha.getData_nasc() != null ? new java.sql.Timestamp(entidadeVelha.getData_nasc().getTime()) : null);
            stmt.setString(27, entidadeVelha.getNome_pai());
            stmt.setString(28, entidadeVelha.getNome_mae());
            stmt.setTimestamp(29, entidadeVelha.getRg_dtexp() != null ? new java.sql.Timestamp(entidadeVelha.getRg_dtexp().getTime()) : null);
            stmt.setString(30, entidadeVelha.getRg_emissor());
            stmt.setString(31, entidadeVelha.getRg_num());
            stmt.setString(32, entidadeVelha.getRg_tipo());
            stmt.setString(33, entidadeVelha.getRg_uf());
            stmt.setString(34, entidadeVelha.getFone());
            stmt.setString(35, entidadeVelha.getCelular());
            stmt.setString(36, entidadeVelha.getDdd_fone());
            stmt.setString(37, entidadeVelha.getDdd_celular());
            stmt.setString(38, entidadeVelha.getPais_nasc());
            stmt.setString(39, entidadeVelha.getMunicipio_nasc());
            stmt.setString(40, entidadeVelha.getNacionalidade());
            stmt.setString(41, entidadeVelha.getPassaporte());
            stmt.setString(42, entidadeVelha.getE_mail());
            // From slot 43 on, the same 41 columns are bound again from entidadeNova. If this
            // block and the old block differ in order, the procedure receives values paired with
            // the wrong columns.
            stmt.setString(43, entidadeNova.getConcurso());
            stmt.setString(44, entidadeNova.getCandidato());
            stmt.setString(45, entidadeNova.getResp());
            stmt.setBigDecimal(46, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco()) : null);
            stmt.setString(47, entidadeNova.getAgencia());
            stmt.setString(48, entidadeNova.getConta_banco());
            stmt.setString(49, entidadeNova.getNome());
            stmt.setString(50, entidadeNova.getCpf_titular());
            stmt.setString(51, entidadeNova.getCgc_titular());
            stmt.setTimestamp(52, entidadeNova.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(53, entidadeNova.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(54, entidadeNova.getEndereco());
            stmt.setString(55, entidadeNova.getEnd_num());
            stmt.setString(56, entidadeNova.getEnd_compl());
            stmt.setString(57, entidadeNova.getBairro2());
            stmt.setString(58, entidadeNova.getEnd_municipio());
            stmt.setString(59, entidadeNova.getCep());
            stmt.setString(60, entidadeNova.getObs());
            stmt.setBigDecimal(61, entidadeNova.getOperacao() != null ? new java.math.BigDecimal(entidadeNova.getOperacao()) : null);
            stmt.setString(62, entidadeNova.getDv_agencia());
            stmt.setString(63, entidadeNova.getDv_conta());
            stmt.setString(64, entidadeNova.getDv_agencia_conta());
            stmt.setString(65, entidadeNova.getSexo());
            stmt.setString(66, entidadeNova.getEstado_civil());
            stmt.setTimestamp(67, entidadeNova.getData_nasc() != null ? new java.sql.Timestamp(entidadeNova.getData_nasc().getTime()) : null);
            stmt.setString(68, entidadeNova.getNome_pai());
            stmt.setString(69, entidadeNova.getNome_mae());
            stmt.setTimestamp(70, entidadeNova.getRg_dtexp() != null ? new java.sql.Timestamp(entidadeNova.getRg_dtexp().getTime()) : null);
            stmt.setString(71, entidadeNova.getRg_emissor());
            stmt.setString(72, entidadeNova.getRg_num());
            stmt.setString(73, entidadeNova.getRg_tipo());
            stmt.setString(74, entidadeNova.getRg_uf());
            stmt.setString(75, entidadeNova.getFone());
            stmt.setString(76, entidadeNova.getCelular());
            stmt.setString(77, entidadeNova.getDdd_fone());
            stmt.setString(78, entidadeNova.getDdd_celular());
            stmt.setString(79, entidadeNova.getPais_nasc());
            stmt.setString(80, entidadeNova.getMunicipio_nasc());
            stmt.setString(81, entidadeNova.getNacionalidade());
            stmt.setString(82, entidadeNova.getPassaporte());
            stmt.setString(83, entidadeNova.getE_mail());
            // Slot 1 and the 41 new-value slots are registered as out parameters, which makes the
            // new values in-out. Slots 2 to 42 stay input only, so the procedure cannot return
            // changed old values.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(46, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(52, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(53, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(61, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(67, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(68, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(69, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(70, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(71, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(72, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(73, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(75, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(76, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(78, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(79, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(81, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(82, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(83, java.sql.Types.VARCHAR);
            stmt.execute();
            // Slot 1 is read first, then slots 43 to 83 are copied into entidadeNova in column
            // order. A null slot overwrites its field with null, as in executePrI.
            erro = stmt.getString(1);
            entidadeNova.setConcurso(stmt.getString(43));
            entidadeNova.setCandidato(stmt.getString(44));
            entidadeNova.setResp(stmt.getString(45));
            // getObject is checked before getShort, so a null banco stays null after this line.
            // operacao at slot 61 follows the same rule.
            entidadeNova.setBanco(stmt.getObject(46) == null ? null : stmt.getShort(46));
            entidadeNova.setAgencia(stmt.getString(47));
            entidadeNova.setConta_banco(stmt.getString(48));
            entidadeNova.setNome(stmt.getString(49));
            entidadeNova.setCpf_titular(stmt.getString(50));
            entidadeNova.setCgc_titular(stmt.getString(51));
            entidadeNova.setDtini_deb_auto(stmt.getTimestamp(52));
            entidadeNova.setDtfim_deb_auto(stmt.getTimestamp(53));
            entidadeNova.setEndereco(stmt.getString(54));
            entidadeNova.setEnd_num(stmt.getString(55));
            entidadeNova.setEnd_compl(stmt.getString(56));
            entidadeNova.setBairro2(stmt.getString(57));
            entidadeNova.setEnd_municipio(stmt.getString(58));
            entidadeNova.setCep(stmt.getString(59));
            entidadeNova.setObs(stmt.getString(60));
            entidadeNova.setOperacao(stmt.getObject(61) == null ? null : stmt.getShort(61));
            entidadeNova.setDv_agencia(stmt.getString(62));
            entidadeNova.setDv_conta(stmt.getString(63));
            entidadeNova.setDv_agencia_conta(stmt.getString(64));
            entidadeNova.setSexo(stmt.getString(65));
            entidadeNova.setEstado_civil(stmt.getString(66));
            entidadeNova.setData_nasc(stmt.getTimestamp(67));
            entidadeNova.setNome_pai(stmt.getString(68));
            entidadeNova.setNome_mae(stmt.getString(69));
            entidadeNova.setRg_dtexp(stmt.getTimestamp(70));
            entidadeNova.setRg_emissor(stmt.getString(71));
            entidadeNova.setRg_num(stmt.getString(72));
            entidadeNova.setRg_tipo(stmt.getString(73));
            entidadeNova.setRg_uf(stmt.getString(74));
            entidadeNova.setFone(stmt.getString(75));
            entidadeNova.setCelular(stmt.getString(76));
            entidadeNova.setDdd_fone(stmt.getString(77));
            entidadeNova.setDdd_celular(stmt.getString(78));
            entidadeNova.setPais_nasc(stmt.getString(79));
            entidadeNova.setMunicipio_nasc(stmt.getString(80));
            entidadeNova.setNacionalidade(stmt.getString(81));
            entidadeNova.setPassaporte(stmt.getString(82));
            entidadeNova.setE_mail(stmt.getString(83));

            // Reached only after every new-value slot has been copied. An exception during any
            // read leaves entidadeNova partly updated, with the fields before the failing slot
            // already overwritten.
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoU_LY_CANDIDATO_RESP with the same 83-slot layout as executePrU, old values in
     * slots 2 to 42 and new values in slots 43 to 83. Every column slot is input only, so neither
     * entity changes. It returns null when existeEP reports the procedure missing, and otherwise
     * the text in slot 1.
     */
    @Override
    protected String executePoU(Ly_candidato_resp entidadeNova, Ly_candidato_resp entidadeVelha) {
        if (!existeEP("a_APoU_LY_CANDIDATO_RESP")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CANDIDATO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is bound as NULL and later registered; it is the only in-out slot in this
            // call.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setString(4, entidadeVelha.getResp());
            stmt.setBigDecimal(5, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco()) : null);
            stmt.setString(6, entidadeVelha.getAgencia());
            stmt.setString(7, entidadeVelha.getConta_banco());
            stmt.setString(8, entidadeVelha.getNome());
            stmt.setString(9, entidadeVelha.getCpf_titular());
            stmt.setString(10, entidadeVelha.getCgc_titular());
            stmt.setTimestamp(11, entidadeVelha.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(12, entidadeVelha.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(13, entidadeVelha.getEndereco());
            stmt.setString(14, entidadeVelha.getEnd_num());
            stmt.setString(15, entidadeVelha.getEnd_compl());
            stmt.setString(16, entidadeVelha.getBairro2());
            stmt.setString(17, entidadeVelha.getEnd_municipio());
            stmt.setString(18, entidadeVelha.getCep());
            stmt.setString(19, entidadeVelha.getObs());
            stmt.setBigDecimal(20, entidadeVelha.getOperacao() != null ? new java.math.BigDecimal(entidadeVelha.getOperacao()) : null);
            stmt.setString(21, entidadeVelha.getDv_agencia());
            stmt.setString(22, entidadeVelha.getDv_conta());
            stmt.setString(23, entidadeVelha.getDv_agencia_conta());
            stmt.setString(24, entidadeVelha.getSexo());
            stmt.setString(25, entidadeVelha.getEstado_civil());
            stmt.setTimestamp(26, entidadeVelha.getData_nasc() != null ? new java.sql.Timestamp(entidadeVelha.getData_nasc().getTime()) : null);
            stmt.setString(27, entidadeVelha.getNome_pai());
            stmt.setString(28, entidadeVelha.getNome_mae());
            stmt.setTimestamp(29, entidadeVelha.getRg_dtexp() != null ? new java.sql.Timestamp(entidadeVelha.getRg_dtexp().getTime()) : null);
            stmt.setString(30, entidadeVelha.getRg_emissor());
            stmt.setString(31, entidadeVelha.getRg_num());
            stmt.setString(32, entidadeVelha.getRg_tipo());
            stmt.setString(33, entidadeVelha.getRg_uf());
            stmt.setString(34, entidadeVelha.getFone());
            stmt.setString(35, entidadeVelha.getCelular());
            stmt.setString(36, entidadeVelha.getDdd_fone());
            stmt.setString(37, entidadeVelha.getDdd_celular());
            stmt.setString(38, entidadeVelha.getPais_nasc());
            stmt.setString(39, entidadeVelha.getMunicipio_nasc());
            stmt.setString(40, entidadeVelha.getNacionalidade());
            stmt.setString(41, entidadeVelha.getPassaporte());
            stmt.setString(42, entidadeVelha.getE_mail());
            stmt.setString(43, entidadeNova.getConcurso());
            stmt.setString(44, entidadeNova.getCandidato());
            stmt.setString(45, entidadeNova.getResp());
            stmt.setBigDecimal(46, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco()) : null);
            stmt.setString(47, entidadeNova.getAgencia());
            stmt.setString(48, entidadeNova.getConta_banco());
            stmt.setString(49, entidadeNova.getNome());
            stmt.setString(50, entidadeNova.getCpf_titular());
            stmt.setString(51, entidadeNova.getCgc_titular());
            stmt.setTimestamp(52, entidadeNova.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(53, entidadeNova.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(54, entidadeNova.getEndereco());
            stmt.setString(55, entidadeNova.getEnd_num());
            stmt.setString(56, entidadeNova.getEnd_compl());
            stmt.setString(57, entidadeNova.getBairro2());
            stmt.setString(58, entidadeNova.getEnd_municipio());
            stmt.setString(59, entidadeNova.getCep());
            stmt.setString(60, entidadeNova.getObs());
            stmt.setBigDecimal(61, entidadeNova.getOperacao() != null ? new java.math.BigDecimal(entidadeNova.getOperacao()) : null);
            stmt.setString(62, entidadeNova.getDv_agencia());
            stmt.setString(63, entidadeNova.getDv_conta());
            stmt.setString(64, entidadeNova.getDv_agencia_conta());
            stmt.setString(65, entidadeNova.getSexo());
            stmt.setString(66, entidadeNova.getEstado_civil());
            stmt.setTimestamp(67, entidadeNova.getData_nasc() != null ? new java.sql.Timestamp(entidadeNova.getData_nasc().getTime()) : null);
            stmt.setString(68, entidadeNova.getNome_pai());
            stmt.setString(69, entidadeNova.getNome_mae());
            stmt.setTimestamp(70, entidadeNova.getRg_dtexp() != null ? new java.sql.Timestamp(entidadeNova.getRg_dtexp().getTime()) : null);
            stmt.setString(71, entidadeNova.getRg_emissor());
            stmt.setString(72, entidadeNova.getRg_num());
            stmt.setString(73, entidadeNova.getRg_tipo());
            stmt.setString(74, entidadeNova.getRg_uf());
            stmt.setString(75, entidadeNova.getFone());
            stmt.setString(76, entidadeNova.getCelular());
            stmt.setString(77, entidadeNova.getDdd_fone());
            stmt.setString(78, entidadeNova.getDdd_celular());
            stmt.setString(79, entidadeNova.getPais_nasc());
            stmt.setString(80, entidadeNova.getMunicipio_nasc());
            stmt.setString(81, entidadeNova.getNacionalidade());
            stmt.setString(82, entidadeNova.getPassaporte());
            stmt.setString(83, entidadeNova.getE_mail());
            // Only slot 1 is registered. Unlike executePrU, slots 43 to 83 are not, so nothing the
            // procedure does to the new values comes back to entidadeNova.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrD_LY_CANDIDATO_RESP with the 42-slot layout and writes all 41 column slots back
     * into entidade afterwards, the same way as executePrI. When this method returns, the entity
     * passed in holds the procedure's output.
     */
    @Override
    protected String executePrD(Ly_candidato_resp entidade) {
        if (!existeEP("a_APrD_LY_CANDIDATO_RESP")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CANDIDATO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The single entity supplies every slot; unlike the update calls, this call has no old
            // and new pair.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getResp());
            stmt.setBigDecimal(5, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
            stmt.setString(6, entidade.getAgencia());
            stmt.setString(7, entidade.getConta_banco());
            stmt.setString(8, entidade.getNome());
            stmt.setString(9, entidade.getCpf_titular());
            stmt.setString(10, entidade.getCgc_titular());
            stmt.setTimestamp(11, entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(12, entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(13, entidade.getEndereco());
            stmt.setString(14, entidade.getEnd_num());
            stmt.setString(15, entidade.getEnd_compl());
            stmt.setString(16, entidade.getBairro2());
            stmt.setString(17, entidade.getEnd_municipio());
            stmt.setString(18, entidade.getCep());
            stmt.setString(19, entidade.getObs());
            stmt.setBigDecimal(20, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
            stmt.setString(21, entidade.getDv_agencia());
            stmt.setString(22, entidade.getDv_conta());
            stmt.setString(23, entidade.getDv_agencia_conta());
            stmt.setString(24, entidade.getSexo());
            stmt.setString(25, entidade.getEstado_civil());
            stmt.setTimestamp(26, entidade.getData_nasc() != null ? new java.sql.Timestamp(entidade.getData_nasc().getTime()) : null);
            stmt.setString(27, entidade.getNome_pai());
            stmt.setString(28, entidade.getNome_mae());
            stmt.setTimestamp(29, entidade.getRg_dtexp() != null ? new java.sql.Timestamp(entidade.getRg_dtexp().getTime()) : null);
            stmt.setString(30, entidade.getRg_emissor());
            stmt.setString(31, entidade.getRg_num());
            stmt.setString(32, entidade.getRg_tipo());
            stmt.setString(33, entidade.getRg_uf());
            stmt.setString(34, entidade.getFone());
            stmt.setString(35, entidade.getCelular());
            stmt.setString(36, entidade.getDdd_fone());
            stmt.setString(37, entidade.getDdd_celular());
            stmt.setString(38, entidade.getPais_nasc());
            stmt.setString(39, entidade.getMunicipio_nasc());
            stmt.setString(40, entidade.getNacionalidade());
            stmt.setString(41, entidade.getPassaporte());
            stmt.setString(42, entidade.getE_mail());
            // All 42 slots are registered as out parameters, matching executePrI slot for slot, so
            // the two methods must change together when a column changes.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Column values are copied back in slot order, overwriting each field of entidade,
            // null values included.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setResp(stmt.getString(4));
            // getObject is checked before getShort, so banco and, at slot 20, operacao keep a
            // returned null.
            entidade.setBanco(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setAgencia(stmt.getString(6));
            entidade.setConta_banco(stmt.getString(7));
            entidade.setNome(stmt.getString(8));
            entidade.setCpf_titular(stmt.getString(9));
            entidade.setCgc_titular(stmt.getString(10));
            entidade.setDtini_deb_auto(stmt.getTimestamp(11));
            entidade.setDtfim_deb_auto(stmt.getTimestamp(12));
            entidade.setEndereco(stmt.getString(13));
            entidade.setEnd_num(stmt.getString(14));
            entidade.setEnd_compl(stmt.getString(15));
            entidade.setBairro2(stmt.getString(16));
            entidade.setEnd_municipio(stmt.getString(17));
            entidade.setCep(stmt.getString(18));
            entidade.setObs(stmt.getString(19));
            entidade.setOperacao(stmt.getObject(20) == null ? null : stmt.getShort(20));
            entidade.setDv_agencia(stmt.getString(21));
            entidade.setDv_conta(stmt.getString(22));
            entidade.setDv_agencia_conta(stmt.getString(23));
            entidade.setSexo(stmt.getString(24));
            entidade.setEstado_civil(stmt.getString(25));
            entidade.setData_nasc(stmt.getTimestamp(26));
            entidade.setNome_pai(stmt.getString(27));
            entidade.setNome_mae(stmt.getString(28));
            entidade.setRg_dtexp(stmt.getTimestamp(29));
            entidade.setRg_emissor(stmt.getString(30));
            entidade.setRg_num(stmt.getString(31));
            entidade.setRg_tipo(stmt.getString(32));
            entidade.setRg_uf(stmt.getString(33));
            entidade.setFone(stmt.getString(34));
            entidade.setCelular(stmt.getString(35));
            entidade.setDdd_fone(stmt.getString(36));
            entidade.setDdd_celular(stmt.getString(37));
            entidade.setPais_nasc(stmt.getString(38));
            entidade.setMunicipio_nasc(stmt.getString(39));
            entidade.setNacionalidade(stmt.getString(40));
            entidade.setPassaporte(stmt.getString(41));
            entidade.setE_mail(stmt.getString(42));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoD_LY_CANDIDATO_RESP with the 42-slot layout. Every slot except slot 1 is input
     * only, so entidade is never modified. When existeEP reports the procedure missing, it returns
     * null without making the call.
     */
    @Override
    protected String executePoD(Ly_candidato_resp entidade) {
        if (!existeEP("a_APoD_LY_CANDIDATO_RESP")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CANDIDATO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getResp());
            stmt.setBigDecimal(5, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
            stmt.setString(6, entidade.getAgencia());
            stmt.setString(7, entidade.getConta_banco());
            stmt.setString(8, entidade.getNome());
            stmt.setString(9, entidade.getCpf_titular());
            stmt.setString(10, entidade.getCgc_titular());
            stmt.setTimestamp(11, entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null);
            stmt.setTimestamp(12, entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null);
            stmt.setString(13, entidade.getEndereco());
            stmt.setString(14, entidade.getEnd_num());
            stmt.setString(15, entidade.getEnd_compl());
            stmt.setString(16, entidade.getBairro2());
            stmt.setString(17, entidade.getEnd_municipio());
            stmt.setString(18, entidade.getCep());
            stmt.setString(19, entidade.getObs());
            stmt.setBigDecimal(20, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
            stmt.setString(21, entidade.getDv_agencia());
            stmt.setString(22, entidade.getDv_conta());
            stmt.setString(23, entidade.getDv_agencia_conta());
            stmt.setString(24, entidade.getSexo());
            stmt.setString(25, entidade.getEstado_civil());
            stmt.setTimestamp(26, entidade.getData_nasc() != null ? new java.sql.Timestamp(entidade.getData_nasc().getTime()) : null);
            stmt.setString(27, entidade.getNome_pai());
            stmt.setString(28, entidade.getNome_mae());
            stmt.setTimestamp(29, entidade.getRg_dtexp() != null ? new java.sql.Timestamp(entidade.getRg_dtexp().getTime()) : null);
            stmt.setString(30, entidade.getRg_emissor());
            stmt.setString(31, entidade.getRg_num());
            stmt.setString(32, entidade.getRg_tipo());
            stmt.setString(33, entidade.getRg_uf());
            stmt.setString(34, entidade.getFone());
            stmt.setString(35, entidade.getCelular());
            stmt.setString(36, entidade.getDdd_fone());
            stmt.setString(37, entidade.getDdd_celular());
            stmt.setString(38, entidade.getPais_nasc());
            stmt.setString(39, entidade.getMunicipio_nasc());
            stmt.setString(40, entidade.getNacionalidade());
            stmt.setString(41, entidade.getPassaporte());
            stmt.setString(42, entidade.getE_mail());
            // Registering only slot 1 keeps the 41 column values as plain inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Returns the text in slot 1. A null here comes from slot 1 being NULL after the call.
            return erro;
        } catch (java.sql.SQLException e) {
            // As in the other execute methods, a failure surfaces as a TechneApplicationException
            // holding the message of the SQLException, and the try-with-resources still closes the
            // statement.
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
    }

}
