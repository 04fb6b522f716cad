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
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

/**
 * Serviço do fluxo de data-block.
 * @generated
 */
public abstract class ServicoRespFinanDAOBase
    extends ServicoDAOSP<Ly_resp_finan> {

    public String getTabela() {
        return "LY_RESP_FINAN";
    }
    
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
    
        DataMap resp = new DataMap();
        resp.put("nomeColuna", "RESP");
        resp.put("tipoColuna", "T_CODIGO");
        resp.put("tamanhoColuna", 20);
        listaColunas.add(resp);
    
        DataMap banco = new DataMap();
        banco.put("nomeColuna", "BANCO");
        banco.put("tipoColuna", "T_NUMERO_PEQUENO");
        banco.put("tamanhoColuna", 3);
        listaColunas.add(banco);
    
        DataMap agencia = new DataMap();
        agencia.put("nomeColuna", "AGENCIA");
        agencia.put("tipoColuna", "T_ALFASMALL");
        agencia.put("tamanhoColuna", 15);
        listaColunas.add(agencia);
    
        DataMap conta_banco = new DataMap();
        conta_banco.put("nomeColuna", "CONTA_BANCO");
        conta_banco.put("tipoColuna", "T_ALFASMALL");
        conta_banco.put("tamanhoColuna", 15);
        listaColunas.add(conta_banco);
    
        DataMap titular = new DataMap();
        titular.put("nomeColuna", "TITULAR");
        titular.put("tipoColuna", "T_ALFALARGE");
        titular.put("tamanhoColuna", 100);
        listaColunas.add(titular);
    
        DataMap cpf_titular = new DataMap();
        cpf_titular.put("nomeColuna", "CPF_TITULAR");
        cpf_titular.put("tipoColuna", "T_CPF");
        cpf_titular.put("tamanhoColuna", 14);
        listaColunas.add(cpf_titular);
    
        DataMap cgc_titular = new DataMap();
        cgc_titular.put("nomeColuna", "CGC_TITULAR");
        cgc_titular.put("tipoColuna", "T_CGC");
        cgc_titular.put("tamanhoColuna", 19);
        listaColunas.add(cgc_titular);
    
        DataMap dtini_deb_auto = new DataMap();
        dtini_deb_auto.put("nomeColuna", "DTINI_DEB_AUTO");
        dtini_deb_auto.put("tipoColuna", "T_DATA");
        dtini_deb_auto.put("tamanhoColuna", 23);
        listaColunas.add(dtini_deb_auto);
    
        DataMap dtfim_deb_auto = new DataMap();
        dtfim_deb_auto.put("nomeColuna", "DTFIM_DEB_AUTO");
        dtfim_deb_auto.put("tipoColuna", "T_DATA");
        dtfim_deb_auto.put("tamanhoColuna", 23);
        listaColunas.add(dtfim_deb_auto);
    
        DataMap endereco = new DataMap();
        endereco.put("nomeColuna", "ENDERECO");
        endereco.put("tipoColuna", "T_ALFAMEDIUM");
        endereco.put("tamanhoColuna", 50);
        listaColunas.add(endereco);
    
        DataMap end_num = new DataMap();
        end_num.put("nomeColuna", "END_NUM");
        end_num.put("tipoColuna", "T_ALFASMALL");
        end_num.put("tamanhoColuna", 15);
        listaColunas.add(end_num);
    
        DataMap end_compl = new DataMap();
        end_compl.put("nomeColuna", "END_COMPL");
        end_compl.put("tipoColuna", "T_ALFAMEDIUM");
        end_compl.put("tamanhoColuna", 50);
        listaColunas.add(end_compl);
    
        DataMap bairro = new DataMap();
        bairro.put("nomeColuna", "BAIRRO");
        bairro.put("tipoColuna", "T_ALFAMEDIUM");
        bairro.put("tamanhoColuna", 50);
        listaColunas.add(bairro);
    
        DataMap end_municipio = new DataMap();
        end_municipio.put("nomeColuna", "END_MUNICIPIO");
        end_municipio.put("tipoColuna", "T_CODIGO");
        end_municipio.put("tamanhoColuna", 20);
        listaColunas.add(end_municipio);
    
        DataMap cep = new DataMap();
        cep.put("nomeColuna", "CEP");
        cep.put("tipoColuna", "T_CEP");
        cep.put("tamanhoColuna", 9);
        listaColunas.add(cep);
    
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "varchar");
        obs.put("tamanhoColuna", 4000);
        listaColunas.add(obs);
    
        DataMap operacao = new DataMap();
        operacao.put("nomeColuna", "OPERACAO");
        operacao.put("tipoColuna", "T_NUMERO_PEQUENO");
        operacao.put("tamanhoColuna", 3);
        listaColunas.add(operacao);
    
        DataMap dv_agencia = new DataMap();
        dv_agencia.put("nomeColuna", "DV_AGENCIA");
        dv_agencia.put("tipoColuna", "T_ALFASMALL");
        dv_agencia.put("tamanhoColuna", 15);
        listaColunas.add(dv_agencia);
    
        DataMap dv_conta = new DataMap();
        dv_conta.put("nomeColuna", "DV_CONTA");
        dv_conta.put("tipoColuna", "T_ALFASMALL");
        dv_conta.put("tamanhoColuna", 15);
        listaColunas.add(dv_conta);
    
        DataMap dv_agencia_conta = new DataMap();
        dv_agencia_conta.put("nomeColuna", "DV_AGENCIA_CONTA");
        dv_agencia_conta.put("tipoColuna", "T_ALFASMALL");
        dv_agencia_conta.put("tamanhoColuna", 15);
        listaColunas.add(dv_agencia_conta);
    
        DataMap boleto_unico = new DataMap();
        boleto_unico.put("nomeColuna", "BOLETO_UNICO");
        boleto_unico.put("tipoColuna", "T_SIMNAO");
        boleto_unico.put("tamanhoColuna", 1);
        listaColunas.add(boleto_unico);
    
        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);
    
        DataMap apenas_faturamento = new DataMap();
        apenas_faturamento.put("nomeColuna", "APENAS_FATURAMENTO");
        apenas_faturamento.put("tipoColuna", "T_SIMNAO");
        apenas_faturamento.put("tamanhoColuna", 1);
        listaColunas.add(apenas_faturamento);
    
        DataMap concede_credito = new DataMap();
        concede_credito.put("nomeColuna", "CONCEDE_CREDITO");
        concede_credito.put("tipoColuna", "T_SIMNAO");
        concede_credito.put("tamanhoColuna", 1);
        listaColunas.add(concede_credito);
    
        DataMap ccm = new DataMap();
        ccm.put("nomeColuna", "CCM");
        ccm.put("tipoColuna", "varchar");
        ccm.put("tamanhoColuna", 20);
        listaColunas.add(ccm);
    
        DataMap credito_educativo = new DataMap();
        credito_educativo.put("nomeColuna", "CREDITO_EDUCATIVO");
        credito_educativo.put("tipoColuna", "T_SIMNAO");
        credito_educativo.put("tamanhoColuna", 1);
        listaColunas.add(credito_educativo);
    
        DataMap bol_unico_pessoa = new DataMap();
        bol_unico_pessoa.put("nomeColuna", "BOL_UNICO_PESSOA");
        bol_unico_pessoa.put("tipoColuna", "T_SIMNAO");
        bol_unico_pessoa.put("tamanhoColuna", 1);
        listaColunas.add(bol_unico_pessoa);
    
        DataMap empresa = new DataMap();
        empresa.put("nomeColuna", "EMPRESA");
        empresa.put("tipoColuna", "T_CODIGO");
        empresa.put("tamanhoColuna", 20);
        listaColunas.add(empresa);
    
        DataMap ativo = new DataMap();
        ativo.put("nomeColuna", "ATIVO");
        ativo.put("tipoColuna", "T_SIMNAO");
        ativo.put("tamanhoColuna", 1);
        listaColunas.add(ativo);
    
        DataMap ver_inadimplencia = new DataMap();
        ver_inadimplencia.put("nomeColuna", "VER_INADIMPLENCIA");
        ver_inadimplencia.put("tipoColuna", "T_SIMNAO");
        ver_inadimplencia.put("tamanhoColuna", 1);
        listaColunas.add(ver_inadimplencia);
    
        DataMap dda = new DataMap();
        dda.put("nomeColuna", "DDA");
        dda.put("tipoColuna", "T_SIMNAO");
        dda.put("tamanhoColuna", 1);
        listaColunas.add(dda);
    
        DataMap ver_aluno_restit = new DataMap();
        ver_aluno_restit.put("nomeColuna", "VER_ALUNO_RESTIT");
        ver_aluno_restit.put("tipoColuna", "T_SIMNAO");
        ver_aluno_restit.put("tamanhoColuna", 1);
        listaColunas.add(ver_aluno_restit);
    
        DataMap e_mail = new DataMap();
        e_mail.put("nomeColuna", "E_MAIL");
        e_mail.put("tipoColuna", "varchar");
        e_mail.put("tamanhoColuna", 100);
        listaColunas.add(e_mail);
    
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);
    
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);
    
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);
    
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);
    
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);
    
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);
    
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);
    
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);
    
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);
    
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);
    
        DataMap debito_automatico = new DataMap();
        debito_automatico.put("nomeColuna", "DEBITO_AUTOMATICO");
        debito_automatico.put("tipoColuna", "T_SIMNAO");
        debito_automatico.put("tamanhoColuna", 1);
        listaColunas.add(debito_automatico);
    
        return listaColunas;
    }
        
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_resp_finan.cadastro.campo.resp.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo resp não informado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.resp.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo resp não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.banco.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo banco não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.agencia.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo agencia não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo conta_banco não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.campo.titular.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo titular não informado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.titular.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo titular não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.cpf_titular.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo cpf_titular não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.cgc_titular.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo cgc_titular não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.campo.endereco.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo endereco não informado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.endereco.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo endereco não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.campo.end_num.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo end_num não informado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.end_num.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo end_num não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.end_compl.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo end_compl não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.bairro.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo bairro não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.campo.end_municipio.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo end_municipio não informado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.end_municipio.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo end_municipio não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.campo.cep.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo cep não informado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.cep.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo cep não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.obs.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo obs não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.operacao.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo operacao não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.dv_agencia.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo dv_agencia não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.dv_conta.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo dv_conta não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo dv_agencia_conta não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.boleto_unico.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo boleto_unico não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.pessoa.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo pessoa não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.apenas_faturamento.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo apenas_faturamento não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.concede_credito.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo concede_credito não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.ccm.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ccm não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.credito_educativo.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo credito_educativo não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.bol_unico_pessoa.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo bol_unico_pessoa não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.empresa.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo empresa não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.ativo.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ativo não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.ver_inadimplencia.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ver_inadimplencia não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.dda.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo dda não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.ver_aluno_restit.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ver_aluno_restit não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.e_mail.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo e_mail não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_01 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_02 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_03 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_04 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_05 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_06 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_07 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_08 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_09 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_10 não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.tamanho.campo.debito_automatico.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo debito_automatico não permitido.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.respfinan.nao.cadastrado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "RespFinan não cadastrado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.respfinan.ja.cadastrado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "RespFinan já cadastrado.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.respfinan")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Empresa associado a RespFinan.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.respfinan")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Empresa associado a RespFinan.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.respfinan")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Pessoa associado a RespFinan.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.respfinan")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Pessoa associado a RespFinan.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.ajustecobresp")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a AjusteCobResp.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.ajustecobresp")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a AjusteCobResp.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.alunocobranca")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a AlunoCobranca.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.alunocobranca")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a AlunoCobranca.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.boleto")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a Boleto.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.boleto")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a Boleto.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.cheques")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a Cheques.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.cheques")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a Cheques.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.cobranca")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a Cobranca.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.cobranca")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a Cobranca.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.conjrespfinan")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a ConjRespFinan.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.conjrespfinan")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a ConjRespFinan.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.descontodebito")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a DescontoDebito.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.descontodebito")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a DescontoDebito.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.descdebparc")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a DescDebParc.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.descdebparc")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a DescDebParc.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.emaillotedest")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a EmailLoteDest.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.emaillotedest")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a EmailLoteDest.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.eventorelac")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a EventoRelac.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.eventorelac")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a EventoRelac.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.lanccredito")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a LancCredito.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.lanccredito")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a LancCredito.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.planopgtoespecial")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PlanoPgtoEspecial.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.planopgtoespecial")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PlanoPgtoEspecial.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.planopgtoespecial")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PlanoPgtoEspecial.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.planopgtoespecial")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PlanoPgtoEspecial.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.planopgtoespecial")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PlanoPgtoEspecial.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.planopgtoespecial")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PlanoPgtoEspecial.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.planopgtoperiodo")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PlanoPgtoPeriodo.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.planopgtoperiodo")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PlanoPgtoPeriodo.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.planopgtoperiodo")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PlanoPgtoPeriodo.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.planopgtoperiodo")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PlanoPgtoPeriodo.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.planopgtoperiodo")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PlanoPgtoPeriodo.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.planopgtoperiodo")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PlanoPgtoPeriodo.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.remocao.nao.permitida.existe.respfinan.associado.a.preacordocheques")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe RespFinan associado a PreAcordoCheques.");
        }//fim if
        if (chave.equals("lyceum.ly_resp_finan.cadastro.alteracao.nao.permitida.existe.respfinan.associado.a.preacordocheques")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe RespFinan associado a PreAcordoCheques.");
        }//fim if
        return chave;
    }
    
    /**
     * Verificar se alguma coluna obrigatória da tabela LY_RESP_FINAN foi null ou vazia.
     * @param entidadeNova entidadeNova.
     * @param checarPrimaryKey checarPrimaryKey.
     */
    protected void validarNull(Ly_resp_finan entidadeNova, boolean checarPrimaryKey) {
        if (Validacoes.ehNullOuVazio(entidadeNova.getResp())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.campo.resp.nao.informado"));
        }//fim if
        if (Validacoes.ehNullOuVazio(entidadeNova.getTitular())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.campo.titular.nao.informado"));
        }//fim if
        if (Validacoes.ehNullOuVazio(entidadeNova.getEndereco())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.campo.endereco.nao.informado"));
        }//fim if
        if (Validacoes.ehNullOuVazio(entidadeNova.getEnd_num())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.campo.end_num.nao.informado"));
        }//fim if
        if (Validacoes.ehNullOuVazio(entidadeNova.getEnd_municipio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.campo.end_municipio.nao.informado"));
        }//fim if
        if (Validacoes.ehNullOuVazio(entidadeNova.getCep())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.campo.cep.nao.informado"));
        }//fim if
    }//fim validarNull
    
    /**
     * Verificar se algum campo da tabela LY_RESP_FINAN está com o tamanho acima do máximo.
     * @param entidadeNova entidadeNova.
     */
    protected void validarTamanhoCampos(Ly_resp_finan entidadeNova) {
        if (entidadeNova.getResp() != null && entidadeNova.getResp().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.resp.nao.permitido"));
        }//fim if
        if (entidadeNova.getBanco() != null && entidadeNova.getBanco().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.banco.nao.permitido"));
        }//fim if
        if (entidadeNova.getAgencia() != null && entidadeNova.getAgencia().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.agencia.nao.permitido"));
        }//fim if
        if (entidadeNova.getConta_banco() != null && entidadeNova.getConta_banco().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.conta_banco.nao.permitido"));
        }//fim if
        if (entidadeNova.getTitular() != null && entidadeNova.getTitular().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.titular.nao.permitido"));
        }//fim if
        if (entidadeNova.getCpf_titular() != null && entidadeNova.getCpf_titular().length() > 14) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.cpf_titular.nao.permitido"));
        }//fim if
        if (entidadeNova.getCgc_titular() != null && entidadeNova.getCgc_titular().length() > 19) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.cgc_titular.nao.permitido"));
        }//fim if
        if (entidadeNova.getEndereco() != null && entidadeNova.getEndereco().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.endereco.nao.permitido"));
        }//fim if
        if (entidadeNova.getEnd_num() != null && entidadeNova.getEnd_num().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.end_num.nao.permitido"));
        }//fim if
        if (entidadeNova.getEnd_compl() != null && entidadeNova.getEnd_compl().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.end_compl.nao.permitido"));
        }//fim if
        if (entidadeNova.getBairro() != null && entidadeNova.getBairro().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.bairro.nao.permitido"));
        }//fim if
        if (entidadeNova.getEnd_municipio() != null && entidadeNova.getEnd_municipio().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.end_municipio.nao.permitido"));
        }//fim if
        if (entidadeNova.getCep() != null && entidadeNova.getCep().length() > 9) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.cep.nao.permitido"));
        }//fim if
        if (entidadeNova.getObs() != null && entidadeNova.getObs().length() > 4000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.obs.nao.permitido"));
        }//fim if
        if (entidadeNova.getOperacao() != null && entidadeNova.getOperacao().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.operacao.nao.permitido"));
        }//fim if
        if (entidadeNova.getDv_agencia() != null && entidadeNova.getDv_agencia().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.dv_agencia.nao.permitido"));
        }//fim if
        if (entidadeNova.getDv_conta() != null && entidadeNova.getDv_conta().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.dv_conta.nao.permitido"));
        }//fim if
        if (entidadeNova.getDv_agencia_conta() != null && entidadeNova.getDv_agencia_conta().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido"));
        }//fim if
        if (entidadeNova.getBoleto_unico() != null && entidadeNova.getBoleto_unico().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.boleto_unico.nao.permitido"));
        }//fim if
        if (entidadeNova.getPessoa() != null && entidadeNova.getPessoa().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.pessoa.nao.permitido"));
        }//fim if
        if (entidadeNova.getApenas_faturamento() != null && entidadeNova.getApenas_faturamento().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.apenas_faturamento.nao.permitido"));
        }//fim if
        if (entidadeNova.getConcede_credito() != null && entidadeNova.getConcede_credito().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.concede_credito.nao.permitido"));
        }//fim if
        if (entidadeNova.getCcm() != null && entidadeNova.getCcm().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.ccm.nao.permitido"));
        }//fim if
        if (entidadeNova.getCredito_educativo() != null && entidadeNova.getCredito_educativo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.credito_educativo.nao.permitido"));
        }//fim if
        if (entidadeNova.getBol_unico_pessoa() != null && entidadeNova.getBol_unico_pessoa().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.bol_unico_pessoa.nao.permitido"));
        }//fim if
        if (entidadeNova.getEmpresa() != null && entidadeNova.getEmpresa().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.empresa.nao.permitido"));
        }//fim if
        if (entidadeNova.getAtivo() != null && entidadeNova.getAtivo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.ativo.nao.permitido"));
        }//fim if
        if (entidadeNova.getVer_inadimplencia() != null && entidadeNova.getVer_inadimplencia().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.ver_inadimplencia.nao.permitido"));
        }//fim if
        if (entidadeNova.getDda() != null && entidadeNova.getDda().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.dda.nao.permitido"));
        }//fim if
        if (entidadeNova.getVer_aluno_restit() != null && entidadeNova.getVer_aluno_restit().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.ver_aluno_restit.nao.permitido"));
        }//fim if
        if (entidadeNova.getE_mail() != null && entidadeNova.getE_mail().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.e_mail.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_01() != null && entidadeNova.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_02() != null && entidadeNova.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_03() != null && entidadeNova.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_04() != null && entidadeNova.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_05() != null && entidadeNova.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_06() != null && entidadeNova.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_07() != null && entidadeNova.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_08() != null && entidadeNova.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_09() != null && entidadeNova.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }//fim if
        if (entidadeNova.getFl_field_10() != null && entidadeNova.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }//fim if
        if (entidadeNova.getDebito_automatico() != null && entidadeNova.getDebito_automatico().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.tamanho.campo.debito_automatico.nao.permitido"));
        }//fim if
    }//fim validarTamanhoCampos
    
    @Override
    protected void validarCampos(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if(operacao == OperacaoDAO.ALTERACAO){
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }//fim if
    }//fim validarCampos
    
    @Override
    protected void validarPrimaryKey(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK() , Ly_resp_finan.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.respfinan.nao.cadastrado"));
            }//fim if
        } else if(operacao == OperacaoDAO.ALTERACAO){ 
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK() , Ly_resp_finan.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.respfinan.nao.cadastrado"));
            }//fim if
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK() , Ly_resp_finan.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro.respfinan.ja.cadastrado"));
            }//fim if
        }//fim if
    }//fim validarPrimaryKey
    
    /**
    * fk lyRespFinanLyEmpresa(empresa, empresa)
    * Validação de integridade (para pelo menos um filho) do objeto para inserção e alteração.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarForeignKeyFkLyRespFinanLyEmpresa(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getEmpresa() == null) {
                // Nada para validar se a chave-estrangeira é null.
                return;
            }//fim if

            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa()))) {
                return;
            }//fim if
            
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_EMPRESA WHERE  LY_EMPRESA.EMPRESA = :empresa ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("empresa", entidadeNova.getEmpresa());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.empresa.associado.a.respfinan"));
            }//fim if
        }//fim if
    }//fim validarForeignKeyFkLyRespFinanLyEmpresa
    
    /**
    * fk lyRespPessoaReLyPesso(pessoa, pessoa)
    * Validação de integridade (para pelo menos um filho) do objeto para inserção e alteração.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarForeignKeyFkLyRespPessoaReLyPesso(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPessoa() == null) {
                // Nada para validar se a chave-estrangeira é null.
                return;
            }//fim if

            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))) {
                return;
            }//fim if
            
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pessoa", entidadeNova.getPessoa());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.respfinan"));
            }//fim if
        }//fim if
    }//fim validarForeignKeyFkLyRespPessoaReLyPesso
    
    @Override
    protected void validarForeignKey(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyRespFinanLyEmpresa(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyRespPessoaReLyPesso(entidadeVelha, entidadeNova, operacao);
    }//fim validarForeignKey
    
    /*
    * Referência em LY_AJUSTE_COB_RESP.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkAjCobRespFinan(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_AJUSTE_COB_RESP WHERE  LY_AJUSTE_COB_RESP.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.ajustecobresp"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkAjCobRespFinan
    
    /*
    * Referência em LY_ALUNO_COBRANCA.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyAluCobrancaResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_COBRANCA WHERE  LY_ALUNO_COBRANCA.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.alunocobranca"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyAluCobrancaResp
    
    /*
    * Referência em LY_BOLETO.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyBoletRespBolLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_BOLETO WHERE  LY_BOLETO.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.boleto"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyBoletRespBolLyResp
    
    /*
    * Referência em LY_CHEQUES.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyChequRespCheqLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_CHEQUES WHERE  LY_CHEQUES.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.cheques"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyChequRespCheqLyResp
    
    /*
    * Referência em LY_COBRANCA.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyCobraRespCobLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.cobranca"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyCobraRespCobLyResp
    
    /*
    * Referência em LY_CONJ_RESP_FINAN.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyConjRespConjLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_CONJ_RESP_FINAN WHERE  LY_CONJ_RESP_FINAN.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.conjrespfinan"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyConjRespConjLyResp
    
    /*
    * Referência em LY_DESCONTO_DEBITO.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyDescoDescRespLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_DESCONTO_DEBITO WHERE  LY_DESCONTO_DEBITO.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.descontodebito"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyDescoDescRespLyResp
    
    /*
    * Referência em LY_DESC_DEB_PARC.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyDescDebRespLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_DESC_DEB_PARC WHERE  LY_DESC_DEB_PARC.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.descdebparc"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyDescDebRespLyResp
    
    /*
    * Referência em LY_EMAIL_LOTE_DEST.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyEmailLoteDestResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE  LY_EMAIL_LOTE_DEST.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.emaillotedest"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyEmailLoteDestResp
    
    /*
    * Referência em LY_EVENTO_RELAC.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyEventoRelacResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.eventorelac"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyEventoRelacResp
    
    /*
    * Referência em LY_LANC_CREDITO.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyLancRespCredLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_LANC_CREDITO WHERE  LY_LANC_CREDITO.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.lanccredito"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyLancRespCredLyResp
    
    /*
    * Referência em LY_PLANO_PGTO_ESPECIAL.FIADOR2.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPlanoFiad2DiLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_ESPECIAL WHERE  LY_PLANO_PGTO_ESPECIAL.FIADOR2 = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.planopgtoespecial"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPlanoFiad2DiLyResp
    
    /*
    * Referência em LY_PLANO_PGTO_ESPECIAL.FIADOR.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPlanoFiadorDiLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_ESPECIAL WHERE  LY_PLANO_PGTO_ESPECIAL.FIADOR = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.planopgtoespecial"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPlanoFiadorDiLyResp
    
    /*
    * Referência em LY_PLANO_PGTO_ESPECIAL.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPlanoPlanoEspLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_ESPECIAL WHERE  LY_PLANO_PGTO_ESPECIAL.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.planopgtoespecial"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPlanoPlanoEspLyResp
    
    /*
    * Referência em LY_PLANO_PGTO_PERIODO.FIADOR2.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPlanoRespFia2LyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_PERIODO WHERE  LY_PLANO_PGTO_PERIODO.FIADOR2 = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.planopgtoperiodo"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPlanoRespFia2LyResp
    
    /*
    * Referência em LY_PLANO_PGTO_PERIODO.FIADOR.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPlanoRespFiadLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_PERIODO WHERE  LY_PLANO_PGTO_PERIODO.FIADOR = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.planopgtoperiodo"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPlanoRespFiadLyResp
    
    /*
    * Referência em LY_PLANO_PGTO_PERIODO.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPlanoRespPlanLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_PERIODO WHERE  LY_PLANO_PGTO_PERIODO.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.planopgtoperiodo"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPlanoRespPlanLyResp
    
    /*
    * Referência em LY_PRE_ACORDO_CHEQUES.RESP.
    * Validação de integridade (da tabela pai para as tabelas filhos) do objeto para remoção.
    * @param entidadeVelha entidadeVelha.
    * @param entidadeNova entidadeNova.
    * @param operacao operacao.
    * @generated
    */
    protected void validarReferenceFkLyPreAcCheqLyResp(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {    
        
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PRE_ACORDO_CHEQUES WHERE  LY_PRE_ACORDO_CHEQUES.RESP = :resp ");   
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeVelha.getResp());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_resp_finan.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.respfinan.associado.a.preacordocheques"));
            }//fim if
        }//fim if
    }//fim validarReferenceFkLyPreAcCheqLyResp
    
    @Override
    protected void validarReferencias(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkAjCobRespFinan(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyAluCobrancaResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyBoletRespBolLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyChequRespCheqLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyCobraRespCobLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyConjRespConjLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyDescoDescRespLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyDescDebRespLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyEmailLoteDestResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyEventoRelacResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyLancRespCredLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPlanoFiad2DiLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPlanoFiadorDiLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPlanoPlanoEspLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPlanoRespFia2LyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPlanoRespFiadLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPlanoRespPlanLyResp(entidadeVelha, entidadeNova, operacao);  
        validarReferenceFkLyPreAcCheqLyResp(entidadeVelha, entidadeNova, operacao);  
    }//fim validarReferencias
    
    protected String executePrI(Ly_resp_finan entidade) {
        if (!existeEP("a_APrI_LY_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RESP_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Montar a chamada da a_APrI_LY_RESP_FINAN.
            stmt.setString(1, null);
            //colunas por argumento na ordem em que foram definidas.
            int posicao_argumento = 2;
            stmt.setString(posicao_argumento++, entidade.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getAgencia());
            stmt.setString(posicao_argumento++, entidade.getConta_banco());
            stmt.setString(posicao_argumento++, entidade.getTitular());
            stmt.setString(posicao_argumento++, entidade.getCpf_titular());
            stmt.setString(posicao_argumento++, entidade.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidade.getEndereco());
            stmt.setString(posicao_argumento++, entidade.getEnd_num());
            stmt.setString(posicao_argumento++, entidade.getEnd_compl());
            stmt.setString(posicao_argumento++, entidade.getBairro());
            stmt.setString(posicao_argumento++, entidade.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidade.getCep());
            stmt.setString(posicao_argumento++, entidade.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getDv_agencia());
            stmt.setString(posicao_argumento++, entidade.getDv_conta());
            stmt.setString(posicao_argumento++, entidade.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidade.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidade.getConcede_credito());
            stmt.setString(posicao_argumento++, entidade.getCcm());
            stmt.setString(posicao_argumento++, entidade.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidade.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidade.getEmpresa());
            stmt.setString(posicao_argumento++, entidade.getAtivo());
            stmt.setString(posicao_argumento++, entidade.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidade.getDda());
            stmt.setString(posicao_argumento++, entidade.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidade.getE_mail());
            stmt.setString(posicao_argumento++, entidade.getFl_field_01());
            stmt.setString(posicao_argumento++, entidade.getFl_field_02());
            stmt.setString(posicao_argumento++, entidade.getFl_field_03());
            stmt.setString(posicao_argumento++, entidade.getFl_field_04());
            stmt.setString(posicao_argumento++, entidade.getFl_field_05());
            stmt.setString(posicao_argumento++, entidade.getFl_field_06());
            stmt.setString(posicao_argumento++, entidade.getFl_field_07());
            stmt.setString(posicao_argumento++, entidade.getFl_field_08());
            stmt.setString(posicao_argumento++, entidade.getFl_field_09());
            stmt.setString(posicao_argumento++, entidade.getFl_field_10());
            stmt.setString(posicao_argumento++, entidade.getDebito_automatico());
            //parametros de saida.
            posicao_argumento = 1;
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR); //erro
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            
            //Efetuar a chamada no serviço.
            stmt.execute();
            
            posicao_argumento = 1;
            // erro retornado no argumento 1.
            erro = stmt.getString(posicao_argumento++); 
            entidade.setResp(stmt.getString(posicao_argumento++)); //resp
            entidade.setBanco(stmt.getObject(posicao_argumento++) == null ? null : stmt.getShort(posicao_argumento - 1)); //banco
            entidade.setAgencia(stmt.getString(posicao_argumento++)); //agencia
            entidade.setConta_banco(stmt.getString(posicao_argumento++)); //conta_banco
            entidade.setTitular(stmt.getString(posicao_argumento++)); //titular
            entidade.setCpf_titular(stmt.getString(posicao_argumento++)); //cpf_titular
            entidade.setCgc_titular(stmt.getString(posicao_argumento++)); //cgc_titular
            entidade.setDtini_deb_auto(stmt.getTimestamp(posicao_argumento++)); //dtini_deb_auto
            entidade.setDtfim_deb_auto(stmt.getTimestamp(posicao_argumento++)); //dtfim_deb_auto
            entidade.setEndereco(stmt.getString(posicao_argumento++)); //endereco
            entidade.setEnd_num(stmt.getString(posicao_argumento++)); //end_num
            entidade.setEnd_compl(stmt.getString(posicao_argumento++)); //end_compl
            entidade.setBairro(stmt.getString(posicao_argumento++)); //bairro
            entidade.setEnd_municipio(stmt.getString(posicao_argumento++)); //end_municipio
            entidade.setCep(stmt.getString(posicao_argumento++)); //cep
            entidade.setObs(stmt.getString(posicao_argumento++)); //obs
            entidade.setOperacao(stmt.getObject(posicao_argumento++) == null ? null : stmt.getShort(posicao_argumento - 1)); //operacao
            entidade.setDv_agencia(stmt.getString(posicao_argumento++)); //dv_agencia
            entidade.setDv_conta(stmt.getString(posicao_argumento++)); //dv_conta
            entidade.setDv_agencia_conta(stmt.getString(posicao_argumento++)); //dv_agencia_conta
            entidade.setBoleto_unico(stmt.getString(posicao_argumento++)); //boleto_unico
            entidade.setPessoa(stmt.getObject(posicao_argumento++) == null ? null : stmt.getLong(posicao_argumento - 1)); //pessoa
            entidade.setApenas_faturamento(stmt.getString(posicao_argumento++)); //apenas_faturamento
            entidade.setConcede_credito(stmt.getString(posicao_argumento++)); //concede_credito
            entidade.setCcm(stmt.getString(posicao_argumento++)); //ccm
            entidade.setCredito_educativo(stmt.getString(posicao_argumento++)); //credito_educativo
            entidade.setBol_unico_pessoa(stmt.getString(posicao_argumento++)); //bol_unico_pessoa
            entidade.setEmpresa(stmt.getString(posicao_argumento++)); //empresa
            entidade.setAtivo(stmt.getString(posicao_argumento++)); //ativo
            entidade.setVer_inadimplencia(stmt.getString(posicao_argumento++)); //ver_inadimplencia
            entidade.setDda(stmt.getString(posicao_argumento++)); //dda
            entidade.setVer_aluno_restit(stmt.getString(posicao_argumento++)); //ver_aluno_restit
            entidade.setE_mail(stmt.getString(posicao_argumento++)); //e_mail
            entidade.setFl_field_01(stmt.getString(posicao_argumento++)); //fl_field_01
            entidade.setFl_field_02(stmt.getString(posicao_argumento++)); //fl_field_02
            entidade.setFl_field_03(stmt.getString(posicao_argumento++)); //fl_field_03
            entidade.setFl_field_04(stmt.getString(posicao_argumento++)); //fl_field_04
            entidade.setFl_field_05(stmt.getString(posicao_argumento++)); //fl_field_05
            entidade.setFl_field_06(stmt.getString(posicao_argumento++)); //fl_field_06
            entidade.setFl_field_07(stmt.getString(posicao_argumento++)); //fl_field_07
            entidade.setFl_field_08(stmt.getString(posicao_argumento++)); //fl_field_08
            entidade.setFl_field_09(stmt.getString(posicao_argumento++)); //fl_field_09
            entidade.setFl_field_10(stmt.getString(posicao_argumento++)); //fl_field_10
            entidade.setDebito_automatico(stmt.getString(posicao_argumento++)); //debito_automatico

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
            }//fim if
            throw new TechneApplicationException(e.getMessage());
        }//fim try catch
    }//fim executePrI  
    
    protected String executePoI(Ly_resp_finan entidade){
        if (!existeEP("a_APoI_LY_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RESP_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Montar a chamada da a_APoI_LY_RESP_FINAN.
            stmt.setString(1, null);
            //colunas por argumento na ordem em que foram definidas.
            int posicao_argumento = 2;
            stmt.setString(posicao_argumento++, entidade.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getAgencia());
            stmt.setString(posicao_argumento++, entidade.getConta_banco());
            stmt.setString(posicao_argumento++, entidade.getTitular());
            stmt.setString(posicao_argumento++, entidade.getCpf_titular());
            stmt.setString(posicao_argumento++, entidade.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidade.getEndereco());
            stmt.setString(posicao_argumento++, entidade.getEnd_num());
            stmt.setString(posicao_argumento++, entidade.getEnd_compl());
            stmt.setString(posicao_argumento++, entidade.getBairro());
            stmt.setString(posicao_argumento++, entidade.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidade.getCep());
            stmt.setString(posicao_argumento++, entidade.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getDv_agencia());
            stmt.setString(posicao_argumento++, entidade.getDv_conta());
            stmt.setString(posicao_argumento++, entidade.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidade.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidade.getConcede_credito());
            stmt.setString(posicao_argumento++, entidade.getCcm());
            stmt.setString(posicao_argumento++, entidade.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidade.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidade.getEmpresa());
            stmt.setString(posicao_argumento++, entidade.getAtivo());
            stmt.setString(posicao_argumento++, entidade.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidade.getDda());
            stmt.setString(posicao_argumento++, entidade.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidade.getE_mail());
            stmt.setString(posicao_argumento++, entidade.getFl_field_01());
            stmt.setString(posicao_argumento++, entidade.getFl_field_02());
            stmt.setString(posicao_argumento++, entidade.getFl_field_03());
            stmt.setString(posicao_argumento++, entidade.getFl_field_04());
            stmt.setString(posicao_argumento++, entidade.getFl_field_05());
            stmt.setString(posicao_argumento++, entidade.getFl_field_06());
            stmt.setString(posicao_argumento++, entidade.getFl_field_07());
            stmt.setString(posicao_argumento++, entidade.getFl_field_08());
            stmt.setString(posicao_argumento++, entidade.getFl_field_09());
            stmt.setString(posicao_argumento++, entidade.getFl_field_10());
            stmt.setString(posicao_argumento++, entidade.getDebito_automatico());
            //parametros de saida.
            posicao_argumento = 1;
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR); //erro
            
            //Efetuar a chamada no serviço.
            stmt.execute();
            
            posicao_argumento = 1;
            // erro retornado no argumento 1.
            erro = stmt.getString(posicao_argumento++); 

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
            }//fim if
            
            throw new TechneApplicationException(e.getMessage());
        }//fim try catch
    }//fim executePoI 
    
    protected String executePrU(Ly_resp_finan entidadeNova, Ly_resp_finan entidadeVelha) {
        if (!existeEP("a_APrU_LY_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RESP_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Montar a chamada da a_APrU_LY_RESP_FINAN.
            stmt.setString(1, null);
            //colunas por argumento na ordem em que foram definidas: primeiro os valores antigos, depois os novos.
            int posicao_argumento = 2;
            stmt.setString(posicao_argumento++, entidadeVelha.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getAgencia());
            stmt.setString(posicao_argumento++, entidadeVelha.getConta_banco());
            stmt.setString(posicao_argumento++, entidadeVelha.getTitular());
            stmt.setString(posicao_argumento++, entidadeVelha.getCpf_titular());
            stmt.setString(posicao_argumento++, entidadeVelha.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidadeVelha.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidadeVelha.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getEndereco());
            stmt.setString(posicao_argumento++, entidadeVelha.getEnd_num());
            stmt.setString(posicao_argumento++, entidadeVelha.getEnd_compl());
            stmt.setString(posicao_argumento++, entidadeVelha.getBairro());
            stmt.setString(posicao_argumento++, entidadeVelha.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidadeVelha.getCep());
            stmt.setString(posicao_argumento++, entidadeVelha.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidadeVelha.getOperacao() != null ? new BigDecimal(entidadeVelha.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getDv_agencia());
            stmt.setString(posicao_argumento++, entidadeVelha.getDv_conta());
            stmt.setString(posicao_argumento++, entidadeVelha.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidadeVelha.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidadeVelha.getConcede_credito());
            stmt.setString(posicao_argumento++, entidadeVelha.getCcm());
            stmt.setString(posicao_argumento++, entidadeVelha.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidadeVelha.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidadeVelha.getEmpresa());
            stmt.setString(posicao_argumento++, entidadeVelha.getAtivo());
            stmt.setString(posicao_argumento++, entidadeVelha.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidadeVelha.getDda());
            stmt.setString(posicao_argumento++, entidadeVelha.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidadeVelha.getE_mail());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_01());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_02());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_03());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_04());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_05());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_06());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_07());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_08());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_09());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_10());
            stmt.setString(posicao_argumento++, entidadeVelha.getDebito_automatico());
            stmt.setString(posicao_argumento++, entidadeNova.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getAgencia());
            stmt.setString(posicao_argumento++, entidadeNova.getConta_banco());
            stmt.setString(posicao_argumento++, entidadeNova.getTitular());
            stmt.setString(posicao_argumento++, entidadeNova.getCpf_titular());
            stmt.setString(posicao_argumento++, entidadeNova.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidadeNova.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidadeNova.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getEndereco());
            stmt.setString(posicao_argumento++, entidadeNova.getEnd_num());
            stmt.setString(posicao_argumento++, entidadeNova.getEnd_compl());
            stmt.setString(posicao_argumento++, entidadeNova.getBairro());
            stmt.setString(posicao_argumento++, entidadeNova.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidadeNova.getCep());
            stmt.setString(posicao_argumento++, entidadeNova.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidadeNova.getOperacao() != null ? new BigDecimal(entidadeNova.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getDv_agencia());
            stmt.setString(posicao_argumento++, entidadeNova.getDv_conta());
            stmt.setString(posicao_argumento++, entidadeNova.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidadeNova.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidadeNova.getConcede_credito());
            stmt.setString(posicao_argumento++, entidadeNova.getCcm());
            stmt.setString(posicao_argumento++, entidadeNova.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidadeNova.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidadeNova.getEmpresa());
            stmt.setString(posicao_argumento++, entidadeNova.getAtivo());
            stmt.setString(posicao_argumento++, entidadeNova.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidadeNova.getDda());
            stmt.setString(posicao_argumento++, entidadeNova.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidadeNova.getE_mail());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_01());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_02());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_03());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_04());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_05());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_06());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_07());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_08());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_09());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_10());
            stmt.setString(posicao_argumento++, entidadeNova.getDebito_automatico());
            //parametros de saida: o erro e os valores novos (argumentos 46 a 89).
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
            posicao_argumento = 46;
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            
            //Efetuar a chamada no serviço.
            stmt.execute();
            
            // erro retornado no argumento 1.
            erro = stmt.getString(1); 
            posicao_argumento = 46;
            entidadeNova.setResp(stmt.getString(posicao_argumento++)); //RESP
            entidadeNova.setBanco(stmt.getObject(posicao_argumento++) == null ? null : stmt.getShort(posicao_argumento - 1)); //BANCO
            entidadeNova.setAgencia(stmt.getString(posicao_argumento++)); //AGENCIA
            entidadeNova.setConta_banco(stmt.getString(posicao_argumento++)); //CONTA_BANCO
            entidadeNova.setTitular(stmt.getString(posicao_argumento++)); //TITULAR
            entidadeNova.setCpf_titular(stmt.getString(posicao_argumento++)); //CPF_TITULAR
            entidadeNova.setCgc_titular(stmt.getString(posicao_argumento++)); //CGC_TITULAR
            entidadeNova.setDtini_deb_auto(stmt.getTimestamp(posicao_argumento++)); //DTINI_DEB_AUTO
            entidadeNova.setDtfim_deb_auto(stmt.getTimestamp(posicao_argumento++)); //DTFIM_DEB_AUTO
            entidadeNova.setEndereco(stmt.getString(posicao_argumento++)); //ENDERECO
            entidadeNova.setEnd_num(stmt.getString(posicao_argumento++)); //END_NUM
            entidadeNova.setEnd_compl(stmt.getString(posicao_argumento++)); //END_COMPL
            entidadeNova.setBairro(stmt.getString(posicao_argumento++)); //BAIRRO
            entidadeNova.setEnd_municipio(stmt.getString(posicao_argumento++)); //END_MUNICIPIO
            entidadeNova.setCep(stmt.getString(posicao_argumento++)); //CEP
            entidadeNova.setObs(stmt.getString(posicao_argumento++)); //OBS
            entidadeNova.setOperacao(stmt.getObject(posicao_argumento++) == null ? null : stmt.getShort(posicao_argumento - 1)); //OPERACAO
            entidadeNova.setDv_agencia(stmt.getString(posicao_argumento++)); //DV_AGENCIA
            entidadeNova.setDv_conta(stmt.getString(posicao_argumento++)); //DV_CONTA
            entidadeNova.setDv_agencia_conta(stmt.getString(posicao_argumento++)); //DV_AGENCIA_CONTA
            entidadeNova.setBoleto_unico(stmt.getString(posicao_argumento++)); //BOLETO_UNICO
            entidadeNova.setPessoa(stmt.getObject(posicao_argumento++) == null ? null : stmt.getLong(posicao_argumento - 1)); //PESSOA
            entidadeNova.setApenas_faturamento(stmt.getString(posicao_argumento++)); //APENAS_FATURAMENTO
            entidadeNova.setConcede_credito(stmt.getString(posicao_argumento++)); //CONCEDE_CREDITO
            entidadeNova.setCcm(stmt.getString(posicao_argumento++)); //CCM
            entidadeNova.setCredito_educativo(stmt.getString(posicao_argumento++)); //CREDITO_EDUCATIVO
            entidadeNova.setBol_unico_pessoa(stmt.getString(posicao_argumento++)); //BOL_UNICO_PESSOA
            entidadeNova.setEmpresa(stmt.getString(posicao_argumento++)); //EMPRESA
            entidadeNova.setAtivo(stmt.getString(posicao_argumento++)); //ATIVO
            entidadeNova.setVer_inadimplencia(stmt.getString(posicao_argumento++)); //VER_INADIMPLENCIA
            entidadeNova.setDda(stmt.getString(posicao_argumento++)); //DDA
            entidadeNova.setVer_aluno_restit(stmt.getString(posicao_argumento++)); //VER_ALUNO_RESTIT
            entidadeNova.setE_mail(stmt.getString(posicao_argumento++)); //E_MAIL
            entidadeNova.setFl_field_01(stmt.getString(posicao_argumento++)); //FL_FIELD_01
            entidadeNova.setFl_field_02(stmt.getString(posicao_argumento++)); //FL_FIELD_02
            entidadeNova.setFl_field_03(stmt.getString(posicao_argumento++)); //FL_FIELD_03
            entidadeNova.setFl_field_04(stmt.getString(posicao_argumento++)); //FL_FIELD_04
            entidadeNova.setFl_field_05(stmt.getString(posicao_argumento++)); //FL_FIELD_05
            entidadeNova.setFl_field_06(stmt.getString(posicao_argumento++)); //FL_FIELD_06
            entidadeNova.setFl_field_07(stmt.getString(posicao_argumento++)); //FL_FIELD_07
            entidadeNova.setFl_field_08(stmt.getString(posicao_argumento++)); //FL_FIELD_08
            entidadeNova.setFl_field_09(stmt.getString(posicao_argumento++)); //FL_FIELD_09
            entidadeNova.setFl_field_10(stmt.getString(posicao_argumento++)); //FL_FIELD_10
            entidadeNova.setDebito_automatico(stmt.getString(posicao_argumento++)); //DEBITO_AUTOMATICO

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
            }//fim if

            throw new TechneApplicationException(e.getMessage());
        }//fim try catch
    } //fim executePrU
    
    protected String executePoU(Ly_resp_finan entidadeNova, Ly_resp_finan entidadeVelha){
        if (!existeEP("a_APoU_LY_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RESP_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Montar a chamada da a_APoU_LY_RESP_FINAN.
            stmt.setString(1, null);
            //colunas por argumento na ordem em que foram definidas: primeiro os valores antigos, depois os novos.
            int posicao_argumento = 2;
            stmt.setString(posicao_argumento++, entidadeVelha.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getAgencia());
            stmt.setString(posicao_argumento++, entidadeVelha.getConta_banco());
            stmt.setString(posicao_argumento++, entidadeVelha.getTitular());
            stmt.setString(posicao_argumento++, entidadeVelha.getCpf_titular());
            stmt.setString(posicao_argumento++, entidadeVelha.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidadeVelha.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidadeVelha.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getEndereco());
            stmt.setString(posicao_argumento++, entidadeVelha.getEnd_num());
            stmt.setString(posicao_argumento++, entidadeVelha.getEnd_compl());
            stmt.setString(posicao_argumento++, entidadeVelha.getBairro());
            stmt.setString(posicao_argumento++, entidadeVelha.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidadeVelha.getCep());
            stmt.setString(posicao_argumento++, entidadeVelha.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidadeVelha.getOperacao() != null ? new BigDecimal(entidadeVelha.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getDv_agencia());
            stmt.setString(posicao_argumento++, entidadeVelha.getDv_conta());
            stmt.setString(posicao_argumento++, entidadeVelha.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidadeVelha.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidadeVelha.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidadeVelha.getConcede_credito());
            stmt.setString(posicao_argumento++, entidadeVelha.getCcm());
            stmt.setString(posicao_argumento++, entidadeVelha.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidadeVelha.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidadeVelha.getEmpresa());
            stmt.setString(posicao_argumento++, entidadeVelha.getAtivo());
            stmt.setString(posicao_argumento++, entidadeVelha.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidadeVelha.getDda());
            stmt.setString(posicao_argumento++, entidadeVelha.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidadeVelha.getE_mail());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_01());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_02());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_03());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_04());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_05());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_06());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_07());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_08());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_09());
            stmt.setString(posicao_argumento++, entidadeVelha.getFl_field_10());
            stmt.setString(posicao_argumento++, entidadeVelha.getDebito_automatico());
            stmt.setString(posicao_argumento++, entidadeNova.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getAgencia());
            stmt.setString(posicao_argumento++, entidadeNova.getConta_banco());
            stmt.setString(posicao_argumento++, entidadeNova.getTitular());
            stmt.setString(posicao_argumento++, entidadeNova.getCpf_titular());
            stmt.setString(posicao_argumento++, entidadeNova.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidadeNova.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidadeNova.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getEndereco());
            stmt.setString(posicao_argumento++, entidadeNova.getEnd_num());
            stmt.setString(posicao_argumento++, entidadeNova.getEnd_compl());
            stmt.setString(posicao_argumento++, entidadeNova.getBairro());
            stmt.setString(posicao_argumento++, entidadeNova.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidadeNova.getCep());
            stmt.setString(posicao_argumento++, entidadeNova.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidadeNova.getOperacao() != null ? new BigDecimal(entidadeNova.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getDv_agencia());
            stmt.setString(posicao_argumento++, entidadeNova.getDv_conta());
            stmt.setString(posicao_argumento++, entidadeNova.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidadeNova.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidadeNova.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidadeNova.getConcede_credito());
            stmt.setString(posicao_argumento++, entidadeNova.getCcm());
            stmt.setString(posicao_argumento++, entidadeNova.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidadeNova.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidadeNova.getEmpresa());
            stmt.setString(posicao_argumento++, entidadeNova.getAtivo());
            stmt.setString(posicao_argumento++, entidadeNova.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidadeNova.getDda());
            stmt.setString(posicao_argumento++, entidadeNova.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidadeNova.getE_mail());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_01());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_02());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_03());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_04());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_05());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_06());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_07());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_08());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_09());
            stmt.setString(posicao_argumento++, entidadeNova.getFl_field_10());
            stmt.setString(posicao_argumento++, entidadeNova.getDebito_automatico());
            //parametros de saida.
            posicao_argumento = 1;
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR); //erro
            
            //Efetuar a chamada no serviço.
            stmt.execute();
            
            posicao_argumento = 1;
            // erro retornado no argumento 1.
            erro = stmt.getString(posicao_argumento++); 

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
            }//fim if
            
            throw new TechneApplicationException(e.getMessage());
        }//fim try catch
    }//fim executePoU    
    
    protected String executePrD(Ly_resp_finan entidade){
        if (!existeEP("a_APrD_LY_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RESP_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Montar a chamada da a_APrD_LY_RESP_FINAN.
            stmt.setString(1, null);
            //colunas por argumento na ordem em que foram definidas.
            int posicao_argumento = 2;
            stmt.setString(posicao_argumento++, entidade.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getAgencia());
            stmt.setString(posicao_argumento++, entidade.getConta_banco());
            stmt.setString(posicao_argumento++, entidade.getTitular());
            stmt.setString(posicao_argumento++, entidade.getCpf_titular());
            stmt.setString(posicao_argumento++, entidade.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidade.getEndereco());
            stmt.setString(posicao_argumento++, entidade.getEnd_num());
            stmt.setString(posicao_argumento++, entidade.getEnd_compl());
            stmt.setString(posicao_argumento++, entidade.getBairro());
            stmt.setString(posicao_argumento++, entidade.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidade.getCep());
            stmt.setString(posicao_argumento++, entidade.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getDv_agencia());
            stmt.setString(posicao_argumento++, entidade.getDv_conta());
            stmt.setString(posicao_argumento++, entidade.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidade.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidade.getConcede_credito());
            stmt.setString(posicao_argumento++, entidade.getCcm());
            stmt.setString(posicao_argumento++, entidade.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidade.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidade.getEmpresa());
            stmt.setString(posicao_argumento++, entidade.getAtivo());
            stmt.setString(posicao_argumento++, entidade.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidade.getDda());
            stmt.setString(posicao_argumento++, entidade.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidade.getE_mail());
            stmt.setString(posicao_argumento++, entidade.getFl_field_01());
            stmt.setString(posicao_argumento++, entidade.getFl_field_02());
            stmt.setString(posicao_argumento++, entidade.getFl_field_03());
            stmt.setString(posicao_argumento++, entidade.getFl_field_04());
            stmt.setString(posicao_argumento++, entidade.getFl_field_05());
            stmt.setString(posicao_argumento++, entidade.getFl_field_06());
            stmt.setString(posicao_argumento++, entidade.getFl_field_07());
            stmt.setString(posicao_argumento++, entidade.getFl_field_08());
            stmt.setString(posicao_argumento++, entidade.getFl_field_09());
            stmt.setString(posicao_argumento++, entidade.getFl_field_10());
            stmt.setString(posicao_argumento++, entidade.getDebito_automatico());
            //parametros de saida
            posicao_argumento = 1;
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR); //erro
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.CHAR);
            
            //Efetuar a chamada no serviço.
            stmt.execute();
            
            posicao_argumento = 1;
            // erro retornado no argumento 1.
            erro = stmt.getString(posicao_argumento++); 
            entidade.setResp(stmt.getString(posicao_argumento++)); //RESP
            entidade.setBanco(stmt.getObject(posicao_argumento++) == null ? null : stmt.getShort(posicao_argumento - 1)); //BANCO
            entidade.setAgencia(stmt.getString(posicao_argumento++)); //AGENCIA
            entidade.setConta_banco(stmt.getString(posicao_argumento++)); //CONTA_BANCO
            entidade.setTitular(stmt.getString(posicao_argumento++)); //TITULAR
            entidade.setCpf_titular(stmt.getString(posicao_argumento++)); //CPF_TITULAR
            entidade.setCgc_titular(stmt.getString(posicao_argumento++)); //CGC_TITULAR
            entidade.setDtini_deb_auto(stmt.getTimestamp(posicao_argumento++)); //DTINI_DEB_AUTO
            entidade.setDtfim_deb_auto(stmt.getTimestamp(posicao_argumento++)); //DTFIM_DEB_AUTO
            entidade.setEndereco(stmt.getString(posicao_argumento++)); //ENDERECO
            entidade.setEnd_num(stmt.getString(posicao_argumento++)); //END_NUM
            entidade.setEnd_compl(stmt.getString(posicao_argumento++)); //END_COMPL
            entidade.setBairro(stmt.getString(posicao_argumento++)); //BAIRRO
            entidade.setEnd_municipio(stmt.getString(posicao_argumento++)); //END_MUNICIPIO
            entidade.setCep(stmt.getString(posicao_argumento++)); //CEP
            entidade.setObs(stmt.getString(posicao_argumento++)); //OBS
            entidade.setOperacao(stmt.getObject(posicao_argumento++) == null ? null : stmt.getShort(posicao_argumento - 1)); //OPERACAO
            entidade.setDv_agencia(stmt.getString(posicao_argumento++)); //DV_AGENCIA
            entidade.setDv_conta(stmt.getString(posicao_argumento++)); //DV_CONTA
            entidade.setDv_agencia_conta(stmt.getString(posicao_argumento++)); //DV_AGENCIA_CONTA
            entidade.setBoleto_unico(stmt.getString(posicao_argumento++)); //BOLETO_UNICO
            entidade.setPessoa(stmt.getObject(posicao_argumento++) == null ? null : stmt.getLong(posicao_argumento - 1)); //PESSOA
            entidade.setApenas_faturamento(stmt.getString(posicao_argumento++)); //APENAS_FATURAMENTO
            entidade.setConcede_credito(stmt.getString(posicao_argumento++)); //CONCEDE_CREDITO
            entidade.setCcm(stmt.getString(posicao_argumento++)); //CCM
            entidade.setCredito_educativo(stmt.getString(posicao_argumento++)); //CREDITO_EDUCATIVO
            entidade.setBol_unico_pessoa(stmt.getString(posicao_argumento++)); //BOL_UNICO_PESSOA
            entidade.setEmpresa(stmt.getString(posicao_argumento++)); //EMPRESA
            entidade.setAtivo(stmt.getString(posicao_argumento++)); //ATIVO
            entidade.setVer_inadimplencia(stmt.getString(posicao_argumento++)); //VER_INADIMPLENCIA
            entidade.setDda(stmt.getString(posicao_argumento++)); //DDA
            entidade.setVer_aluno_restit(stmt.getString(posicao_argumento++)); //VER_ALUNO_RESTIT
            entidade.setE_mail(stmt.getString(posicao_argumento++)); //E_MAIL
            entidade.setFl_field_01(stmt.getString(posicao_argumento++)); //FL_FIELD_01
            entidade.setFl_field_02(stmt.getString(posicao_argumento++)); //FL_FIELD_02
            entidade.setFl_field_03(stmt.getString(posicao_argumento++)); //FL_FIELD_03
            entidade.setFl_field_04(stmt.getString(posicao_argumento++)); //FL_FIELD_04
            entidade.setFl_field_05(stmt.getString(posicao_argumento++)); //FL_FIELD_05
            entidade.setFl_field_06(stmt.getString(posicao_argumento++)); //FL_FIELD_06
            entidade.setFl_field_07(stmt.getString(posicao_argumento++)); //FL_FIELD_07
            entidade.setFl_field_08(stmt.getString(posicao_argumento++)); //FL_FIELD_08
            entidade.setFl_field_09(stmt.getString(posicao_argumento++)); //FL_FIELD_09
            entidade.setFl_field_10(stmt.getString(posicao_argumento++)); //FL_FIELD_10
            entidade.setDebito_automatico(stmt.getString(posicao_argumento++)); //DEBITO_AUTOMATICO
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }//fim if
            throw new TechneApplicationException(e.getMessage());
        }//fim try catch
    } //fim executePrD 
    
    protected String executePoD(Ly_resp_finan entidade){
        if (!existeEP("a_APoD_LY_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RESP_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Montar a chamada da a_APoD_LY_RESP_FINAN.
            stmt.setString(1, null);
            //colunas por argumento na ordem em que foram definidas.
            int posicao_argumento = 2;
            stmt.setString(posicao_argumento++, entidade.getResp());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getAgencia());
            stmt.setString(posicao_argumento++, entidade.getConta_banco());
            stmt.setString(posicao_argumento++, entidade.getTitular());
            stmt.setString(posicao_argumento++, entidade.getCpf_titular());
            stmt.setString(posicao_argumento++, entidade.getCgc_titular());
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtini_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtini_deb_auto().getTime()) : null));
            stmt.setTimestamp(posicao_argumento++, (entidade.getDtfim_deb_auto() != null ? new java.sql.Timestamp(entidade.getDtfim_deb_auto().getTime()) : null));
            stmt.setString(posicao_argumento++, entidade.getEndereco());
            stmt.setString(posicao_argumento++, entidade.getEnd_num());
            stmt.setString(posicao_argumento++, entidade.getEnd_compl());
            stmt.setString(posicao_argumento++, entidade.getBairro());
            stmt.setString(posicao_argumento++, entidade.getEnd_municipio());
            stmt.setString(posicao_argumento++, entidade.getCep());
            stmt.setString(posicao_argumento++, entidade.getObs());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getDv_agencia());
            stmt.setString(posicao_argumento++, entidade.getDv_conta());
            stmt.setString(posicao_argumento++, entidade.getDv_agencia_conta());
            stmt.setString(posicao_argumento++, entidade.getBoleto_unico());
            stmt.setBigDecimal(posicao_argumento++, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null));
            stmt.setString(posicao_argumento++, entidade.getApenas_faturamento());
            stmt.setString(posicao_argumento++, entidade.getConcede_credito());
            stmt.setString(posicao_argumento++, entidade.getCcm());
            stmt.setString(posicao_argumento++, entidade.getCredito_educativo());
            stmt.setString(posicao_argumento++, entidade.getBol_unico_pessoa());
            stmt.setString(posicao_argumento++, entidade.getEmpresa());
            stmt.setString(posicao_argumento++, entidade.getAtivo());
            stmt.setString(posicao_argumento++, entidade.getVer_inadimplencia());
            stmt.setString(posicao_argumento++, entidade.getDda());
            stmt.setString(posicao_argumento++, entidade.getVer_aluno_restit());
            stmt.setString(posicao_argumento++, entidade.getE_mail());
            stmt.setString(posicao_argumento++, entidade.getFl_field_01());
            stmt.setString(posicao_argumento++, entidade.getFl_field_02());
            stmt.setString(posicao_argumento++, entidade.getFl_field_03());
            stmt.setString(posicao_argumento++, entidade.getFl_field_04());
            stmt.setString(posicao_argumento++, entidade.getFl_field_05());
            stmt.setString(posicao_argumento++, entidade.getFl_field_06());
            stmt.setString(posicao_argumento++, entidade.getFl_field_07());
            stmt.setString(posicao_argumento++, entidade.getFl_field_08());
            stmt.setString(posicao_argumento++, entidade.getFl_field_09());
            stmt.setString(posicao_argumento++, entidade.getFl_field_10());
            stmt.setString(posicao_argumento++, entidade.getDebito_automatico());
            //parametros de saida.
            posicao_argumento = 1;
            stmt.registerOutParameter(posicao_argumento++, java.sql.Types.VARCHAR); //erro
            
            //Efetuar a chamada no serviço.
            stmt.execute();
            
            posicao_argumento = 1;
            // erro retornado no argumento 1.
            erro = stmt.getString(posicao_argumento++); 
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
            }//fim if
            
            throw new TechneApplicationException(e.getMessage());
        }//fim try catch
    }//fim executePoD           

}//fim ServicoRespFinanDAOBase
